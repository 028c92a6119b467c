/*
 * Serializable payload that holds one string, entropyId. Its only constructor is the one used
 * during deserialization, and that constructor first checks a presence bitmask from the generated
 * serializer. The companion gives out that serializer.
 */
package app.ixreren;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ConnectWalletResponseData {
    public static final ConnectWalletResponseDataCompanion Companion = new ConnectWalletResponseDataCompanion();
    final public String entropyId;

    /**
     * Bit 0 of seen means entropyId was decoded. If seen is 0, the missing-field error is raised
     * against the required mask 1.
     */
    public ConnectWalletResponseData(int seen, String entropyId) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ConnectWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.entropyId = entropyId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConnectWalletResponseData)) {
            return false;
        } else {
            ConnectWalletResponseData responseData = (ConnectWalletResponseData) other;
            if (!Intrinsics.areEqual(this.entropyId, responseData.entropyId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash comes from entropyId alone, which is also the only field equals compares.
        return this.entropyId.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("ConnectWalletResponseData(entropyId="), this.entropyId, ")");
    }
}
