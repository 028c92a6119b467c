/*
 * Carries a webview reply of a request id and a CreateSolanaWalletResponseData payload.
 * CreateSolanaWalletResponseSerializer produces it along with a bitmask of the elements it read,
 * and construction fails unless both appear.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateSolanaWalletResponse implements WebviewResponse {
    public static final CreateSolanaWalletResponseCompanion Companion = new CreateSolanaWalletResponseCompanion();
    public final String requestId;
    public final CreateSolanaWalletResponseData data;

    /**
     * The mask must contain both bit 0 (id) and bit 1 (data); for seen 2, 2 & 3 equals 2, so id is
     * reported missing.
     */
    public CreateSolanaWalletResponse(int seen, String requestId, CreateSolanaWalletResponseData data) {
        // Both fields are required
        if (3 == (seen & 3)) {
            this.requestId = requestId;
            this.data = data;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CreateSolanaWalletResponseSerializer.INSTANCE.getDescriptor());
            // Only reached if the helper returned, which it does not; it lets the final fields
            // pass definite assignment.
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateSolanaWalletResponse)) {
            return false;
        }
        CreateSolanaWalletResponse createSolanaWalletResponse = (CreateSolanaWalletResponse) other;
        if (!Intrinsics.areEqual(this.requestId, createSolanaWalletResponse.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, createSolanaWalletResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses requestId and data.publicKey only; a requestId of "a" gives 97 * 31 =
        // 3007, to which the publicKey hash is added.
        int hashCode = this.requestId.hashCode();
        return this.data.publicKey.hashCode() + (hashCode * 31);
    }

    @Override
    public String toString() {
        return "CreateSolanaWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
