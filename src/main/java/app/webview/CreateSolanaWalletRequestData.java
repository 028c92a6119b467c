/*
 * Carries an access token and an optional Ethereum address for creating a Solana wallet, with
 * equality and hashing over both fields. The mask constructor serves deserialization and checks
 * which fields were read. The two-string constructor is for direct use and rejects only a null
 * token.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * accessToken is required, but ethereumAddress may be null.
 */
@Serializable
public final class CreateSolanaWalletRequestData {
    public final String accessToken;
    public final String ethereumAddress;
    public static final CreateSolanaWalletRequestDataCompanion Companion = new CreateSolanaWalletRequestDataCompanion();

    public CreateSolanaWalletRequestData(int seenMask, String accessToken, String ethereumAddress) {
        // seenMask & 3 keeps bits 0 and 1; a mask of 1, with no ethereumAddress key, gives 1 and
        // throws, so the key must appear even when its value is null.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, CreateSolanaWalletRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.ethereumAddress = ethereumAddress;
    }

    public CreateSolanaWalletRequestData(String accessToken, String ethereumAddress) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
        this.ethereumAddress = ethereumAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateSolanaWalletRequestData)) {
            return false;
        }
        CreateSolanaWalletRequestData that = (CreateSolanaWalletRequestData) obj;
        return Intrinsics.areEqual(this.accessToken, that.accessToken) && Intrinsics.areEqual(this.ethereumAddress, that.ethereumAddress);
    }

    @Override
    public final int hashCode() {
        // A null address hashes to 0, consistent with equals treating two nulls as equal.
        return (this.accessToken.hashCode() * 31) + (this.ethereumAddress == null ? 0 : this.ethereumAddress.hashCode());
    }

    @Override
    public final String toString() {
        return "CreateSolanaWalletRequestData(accessToken=" + this.accessToken + ", ethereumAddress=" + this.ethereumAddress + ")";
    }
}
