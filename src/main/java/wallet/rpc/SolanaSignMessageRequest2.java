package wallet.rpc;

import app.wallet.solana.SolanaSignMessageParams;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Solana message-signing request. Its params element is required when decoded.
 */
@Serializable
public final class SolanaSignMessageRequest2 extends RpcRequest2 {
    public static final SignMessageSerializerCompanion Companion = new SignMessageSerializerCompanion();
    public final SolanaSignMessageParams solanaParams;

    /**
     * Deserialization path. Bit 0 of seen must be set; for example, seen 0 from an empty object
     * throws MissingFieldException naming params.
     */
    public SolanaSignMessageRequest2(int seen, SolanaSignMessageParams solanaParams) {
        if ((1 & seen) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SignMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.solanaParams = solanaParams;
    }

    /**
     * Direct construction, with no presence check.
     */
    public SolanaSignMessageRequest2(SolanaSignMessageParams solanaParams) {
        this.solanaParams = solanaParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolanaSignMessageRequest2)) {
            return false;
        }
        SolanaSignMessageRequest2 solanaSignMessageRequest2 = (SolanaSignMessageRequest2) other;
        return Intrinsics.areEqual(this.solanaParams, solanaSignMessageRequest2.solanaParams);
    }

    @Override
    public final int hashCode() {
        // Hashes the params object itself, so solanaParams must be non-null.
        return this.solanaParams.hashCode();
    }

    @Override
    public final String toString() {
        return "SolanaSignMessage(solanaParams=" + this.solanaParams + ')';
    }
}
