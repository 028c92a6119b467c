/*
 * Pairs a required access token with a nullable solanaAddress for serialization. Decoding goes
 * through the mask constructor, which needs both fields to be present even when solanaAddress is
 * null. Other callers use the two-string constructor. equals, hashCode and toString include both
 * fields.
 */
package app.webview;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateEthereumWalletRequestData {
    public final String accessToken;
    public final String solanaAddress;
    public static final CreateEthereumWalletRequestDataCompanion Companion = new CreateEthereumWalletRequestDataCompanion();

    /**
     * In the serializer's mask, bit 1 stands for accessToken and bit 2 for solanaAddress. Example:
     * a mask of 1 gives 1 & 3 = 1, so an absent solanaAddress is an error, although a present null
     * value is accepted.
     */
    public CreateEthereumWalletRequestData(int seenMask, String accessToken, String solanaAddress) {
        // Both fields are required when decoding.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, CreateEthereumWalletRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.solanaAddress = solanaAddress;
    }

    /**
     * Only accessToken is null-checked; solanaAddress may be null.
     */
    public CreateEthereumWalletRequestData(String accessToken, String solanaAddress) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
        this.solanaAddress = solanaAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateEthereumWalletRequestData)) {
            return false;
        }
        CreateEthereumWalletRequestData createEthereumWalletRequestData = (CreateEthereumWalletRequestData) obj;
        return Intrinsics.areEqual(this.accessToken, createEthereumWalletRequestData.accessToken) && Intrinsics.areEqual(this.solanaAddress, createEthereumWalletRequestData.solanaAddress);
    }

    @Override
    public final int hashCode() {
        // Example: when solanaAddress is null it contributes 0, so the result is just
        // accessToken's hash times 31.
        int hashCode = this.accessToken.hashCode() * 31;
        String solanaAddress = this.solanaAddress;
        return hashCode + (solanaAddress == null ? 0 : solanaAddress.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateEthereumWalletRequestData(accessToken=");
        sb.append(this.accessToken);
        sb.append(", solanaAddress=");
        // The last value and the closing parenthesis go through StringUtils.appendAndClose, whose
        // result is returned.
        return StringUtils.appendAndClose(sb, this.solanaAddress, ")");
    }
}
