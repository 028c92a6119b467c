/*
 * Holds one required publicKey string. The constructor takes a bit mask of the fields a
 * deserializer saw and refuses to build without publicKey. Equality, hash and text form depend on
 * publicKey only, and the companion hands out the serializer.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import util.StringUtils;

@Serializable
public final class CreateSolanaWalletResponseData {
    public static final CreateSolanaWalletResponseDataCompanion Companion = new CreateSolanaWalletResponseDataCompanion();
    public final String publicKey;

    /**
     * seen is a bit mask where bit 1 means publicKey was read, so seen 0 fails the check and seen
     * 1 passes.
     */
    public CreateSolanaWalletResponseData(int seen, String publicKey) {
        // publicKey is a required field
        if (1 != (seen & 1)) {
            // Throws a missing-field exception that names the absent element from the serializer's
            // descriptor, so construction never completes without publicKey.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.publicKey = publicKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateSolanaWalletResponseData)) {
            return false;
        }
        CreateSolanaWalletResponseData that = (CreateSolanaWalletResponseData) other;
        if (!Intrinsics.areEqual(this.publicKey, that.publicKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.publicKey.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("CreateSolanaWalletResponseData(publicKey="), this.publicKey, ")");
    }
}
