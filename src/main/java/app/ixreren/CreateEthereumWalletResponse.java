/*
 * Carries a webview reply holding a request id and a CreateEthereumWalletResponseData payload.
 * CreateEthereumWalletResponseSerializer decodes it and passes a bitmask of the elements it read,
 * which the constructor checks so neither can be missing.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateEthereumWalletResponse implements WebviewResponse {
    public static final CreateEthereumWalletResponseCompanion Companion = new CreateEthereumWalletResponseCompanion();
    public final String requestId;
    public final CreateEthereumWalletResponseData data;

    /**
     * Bit 0 stands for id and bit 1 for data; seen 3 passes, while seen 1 or 2 leads to the
     * missing-field error.
     */
    public CreateEthereumWalletResponse(int seen, String requestId, CreateEthereumWalletResponseData data) {
        // Both fields are required
        if (3 == (seen & 3)) {
            this.requestId = requestId;
            this.data = data;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CreateEthereumWalletResponseSerializer.INSTANCE.getDescriptor());
            // Never reached, because the helper throws; it is present so the compiler accepts the
            // final fields as assigned.
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateEthereumWalletResponse)) {
            return false;
        }
        CreateEthereumWalletResponse createEthereumWalletResponse = (CreateEthereumWalletResponse) other;
        if (!Intrinsics.areEqual(this.requestId, createEthereumWalletResponse.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, createEthereumWalletResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only data.address enters the hash next to requestId: a requestId hashing to 97 gives 97
        // * 31 = 3007 plus the address hash.
        int hashCode = this.requestId.hashCode();
        return this.data.address.hashCode() + (hashCode * 31);
    }

    @Override
    public String toString() {
        return "CreateEthereumWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
