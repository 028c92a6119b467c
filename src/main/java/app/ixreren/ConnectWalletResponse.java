/*
 * Carries a webview reply of a request id plus a ConnectWalletResponseData payload.
 * ConnectWalletResponseSerializer builds it from a bitmask of the elements it read, and the
 * constructor refuses any instance that is missing either one.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ConnectWalletResponse implements WebviewResponse {
    public static final ConnectWalletResponseCompanion Companion = new ConnectWalletResponseCompanion();
    public final String requestId;
    public final ConnectWalletResponseData data;

    /**
     * Bit 0 of seen marks id and bit 1 marks data; with only id read, seen is 1, 1 & 3 gives 1,
     * and construction fails.
     */
    public ConnectWalletResponse(int seen, String requestId, ConnectWalletResponseData data) {
        // Both fields are required
        if (3 == (seen & 3)) {
            this.requestId = requestId;
            this.data = data;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ConnectWalletResponseSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line only satisfies the compiler
            // that the final fields are never left unassigned.
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectWalletResponse)) {
            return false;
        }
        ConnectWalletResponse connectWalletResponse = (ConnectWalletResponse) other;
        if (!Intrinsics.areEqual(this.requestId, connectWalletResponse.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, connectWalletResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash combines requestId with data.entropyId only, while equals compares the whole data
        // object. A requestId of "a" hashes to 97, giving 97 * 31 = 3007 plus the entropyId hash.
        int hashCode = this.requestId.hashCode();
        return this.data.entropyId.hashCode() + (hashCode * 31);
    }

    @Override
    public String toString() {
        return "ConnectWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
