/*
 * Webview response that pairs a request id string with a RecoverWalletResponseData payload. It is
 * built only by the generated serializer through the bitmask-checked constructor. equals and
 * toString work on both fields and delegate to the payload's own methods. The hash combines the
 * request id with the payload's entropyId. The companion supplies the serializer.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RecoverWalletResponse implements WebviewResponse {
    public static final RecoverWalletResponseCompanion Companion = new RecoverWalletResponseCompanion();

    final public RecoverWalletResponseData data;
    final public String requestId;

    /**
     * seen is the bitmask of decoded fields. 3 passes, while 1 or 2 go to throwMissingFieldException. The throw
     * null means construction never completes with a field missing, even if that call returns.
     */
    public RecoverWalletResponse(int seen, String requestId, RecoverWalletResponseData data) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RecoverWalletResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecoverWalletResponse)) {
            return false;
        } else {
            RecoverWalletResponse response = (RecoverWalletResponse) other;
            // requestId is compared first. If it matches, the comparison is passed on to the
            // payload's own equals.
            if (!Intrinsics.areEqual(this.requestId, response.requestId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, response.data)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int requestIdHash = this.requestId.hashCode();
        // The hash is 31 times the requestId hash plus the hash of the payload's entropyId. For
        // example, 10 and 4 give 314.
        return (requestIdHash * 31) + this.data.entropyId.hashCode();
    }

    @Override
    public String toString() {
        // The payload is printed through its own toString.
        return "RecoverWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
