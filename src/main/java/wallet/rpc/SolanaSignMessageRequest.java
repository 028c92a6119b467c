/*
 * Carries a Solana message-signing request holding one parameters object, as a serializable
 * WalletApiRpcRequest subtype. The seen-mask constructor is the decoder's path and rejects input
 * without the parameters; the one-argument constructor builds the request directly. Equality and
 * hashing both use the whole params object.
 */
package wallet.rpc;

import app.wallet.solana.SolanaSignMessageParams;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SolanaSignMessageRequest extends WalletApiRpcRequest {
    public static final SolanaSignMessageRequestCompanion Companion = new SolanaSignMessageRequestCompanion();
    public final SolanaSignMessageParams solanaParams;

    /**
     * Bit 0 of seen marks solanaParams as decoded. An odd seen such as 3 passes, while 0 or 2
     * throws.
     */
    public SolanaSignMessageRequest(int seen, SolanaSignMessageParams solanaParams) {
        if ((1 & seen) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignMessageRequestSerializer.INSTANCE.getDescriptor());
            // Raises NullPointerException if the helper ever returns, so the field is never left
            // unset.
            throw null;
        }
        this.solanaParams = solanaParams;
    }

    public SolanaSignMessageRequest(SolanaSignMessageParams solanaParams) {
        this.solanaParams = solanaParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolanaSignMessageRequest)) {
            return false;
        }
        SolanaSignMessageRequest that = (SolanaSignMessageRequest) other;
        return Intrinsics.areEqual(this.solanaParams, that.solanaParams);
    }

    @Override
    public final int hashCode() {
        // Hashes the whole params object, matching the equals comparison.
        return this.solanaParams.hashCode();
    }

    @Override
    public final String toString() {
        return "SolanaSignMessage(solanaParams=" + this.solanaParams + ')';
    }
}
