/*
 * Holds one required entropyId string. The constructor takes a field-presence mask and refuses to
 * build without entropyId, and equality, hash and text form all use entropyId alone. Its companion
 * hands out RecoverWalletResponseDataSerializer.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import util.StringUtils;

@Serializable
public final class RecoverWalletResponseData {
    public static final RecoverWalletResponseDataCompanion Companion = new RecoverWalletResponseDataCompanion();
    public final String entropyId;

    /**
     * seen comes from RecoverWalletResponseDataSerializer.deserialize: seen 1 stores entropyId,
     * while seen 0, as from an empty object, throws.
     */
    public RecoverWalletResponseData(int seen, String entropyId) {
        // entropyId is a required field
        if (1 != (seen & 1)) {
            // Reports the missing element by name, using the serializer's descriptor, where index
            // 0 is entropyId.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RecoverWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.entropyId = entropyId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoverWalletResponseData)) {
            return false;
        }
        RecoverWalletResponseData that = (RecoverWalletResponseData) other;
        if (!Intrinsics.areEqual(this.entropyId, that.entropyId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.entropyId.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("RecoverWalletResponseData(entropyId="), this.entropyId, ")");
    }
}
