/*
 * Carries a webview reply of a request id plus CreateAdditionalWalletResponseData.
 * CreateAdditionalWalletResponseSerializer builds it from the decoded elements and a bitmask of
 * which ones appeared, and both elements are enforced at construction.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateAdditionalWalletResponse implements WebviewResponse {
    public static final CreateAdditionalWalletResponseCompanion Companion = new CreateAdditionalWalletResponseCompanion();
    public final String requestId;
    public final CreateAdditionalWalletResponseData data;

    /**
     * seen uses bit 0 for id and bit 1 for data; with data only, seen is 2, 2 & 3 is 2, not 3, so
     * the missing-field helper runs.
     */
    public CreateAdditionalWalletResponse(int seen, String requestId, CreateAdditionalWalletResponseData data) {
        // Both fields are required
        if (3 == (seen & 3)) {
            this.requestId = requestId;
            this.data = data;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CreateAdditionalWalletResponseSerializer.INSTANCE.getDescriptor());
            // Never reached since the helper throws; it keeps the final fields definitely assigned
            // for the compiler.
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateAdditionalWalletResponse)) {
            return false;
        }
        CreateAdditionalWalletResponse createAdditionalWalletResponse = (CreateAdditionalWalletResponse) other;
        if (!Intrinsics.areEqual(this.requestId, createAdditionalWalletResponse.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, createAdditionalWalletResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash mixes requestId with data.address only, while equals compares the whole data. A
        // requestId of "a" (hash 97) yields 3007 plus the address hash.
        int hashCode = this.requestId.hashCode();
        return this.data.address.hashCode() + (hashCode * 31);
    }

    @Override
    public String toString() {
        return "CreateAdditionalWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
