package wallet.rpc;

import app.wallet.ethereum.SignTransactionRpcParams;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Request wrapping transaction parameters to sign. Its params element is required when decoded.
 */
@Serializable
public final class EthSignTransactionRequest2 extends RpcRequest2 {
    public static final EthSignTransactionSerializerCompanion2 Companion = new EthSignTransactionSerializerCompanion2();
    public final SignTransactionRpcParams ethereumParams;

    /**
     * Deserialization path. Bit 0 of seen must be set; for example, seen 0 from an empty object
     * throws MissingFieldException naming params.
     */
    public EthSignTransactionRequest2(int seen, SignTransactionRpcParams ethereumParams) {
        if ((1 & seen) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, EthSignTransactionSerializer2.INSTANCE.getDescriptor());
            throw null;
        }
        this.ethereumParams = ethereumParams;
    }

    /**
     * Direct construction, with no presence check.
     */
    public EthSignTransactionRequest2(SignTransactionRpcParams ethereumParams) {
        this.ethereumParams = ethereumParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EthSignTransactionRequest2)) {
            return false;
        }
        EthSignTransactionRequest2 ethSignTransactionRequest2 = (EthSignTransactionRequest2) other;
        return Intrinsics.areEqual(this.ethereumParams, ethSignTransactionRequest2.ethereumParams);
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped value, so ethereumParams must be non-null.
        return this.ethereumParams.transaction.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumSignTransaction(ethereumParams=" + this.ethereumParams + ')';
    }
}
