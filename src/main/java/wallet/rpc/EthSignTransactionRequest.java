/*
 * Carries an Ethereum sign-transaction request holding one parameters object, as a serializable
 * WalletApiRpcRequest subtype. The seen-mask constructor serves the decoder and requires its
 * single element. The one-argument constructor builds a request directly. Equality compares the
 * whole params, while the hash uses only the transaction inside them.
 */
package wallet.rpc;

import app.wallet.ethereum.SignTransactionRpcParams;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class EthSignTransactionRequest extends WalletApiRpcRequest {
    public static final EthSignTransactionRequestCompanion Companion = new EthSignTransactionRequestCompanion();
    public final SignTransactionRpcParams ethereumParams;

    /**
     * The single element is bit 0 of seen. An even seen, such as 0, fails the check and throws the
     * missing-field exception.
     */
    public EthSignTransactionRequest(int seen, SignTransactionRpcParams ethereumParams) {
        if ((1 & seen) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, EthSignTransactionRequestSerializer.INSTANCE.getDescriptor());
            // Raises NullPointerException if the helper ever returns, so no instance is left
            // without ethereumParams.
            throw null;
        }
        this.ethereumParams = ethereumParams;
    }

    public EthSignTransactionRequest(SignTransactionRpcParams ethereumParams) {
        this.ethereumParams = ethereumParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EthSignTransactionRequest)) {
            return false;
        }
        EthSignTransactionRequest that = (EthSignTransactionRequest) other;
        return Intrinsics.areEqual(this.ethereumParams, that.ethereumParams);
    }

    @Override
    public final int hashCode() {
        // Hashing only the transaction keeps equal requests hashing alike, provided equal params
        // hold equal transactions.
        return this.ethereumParams.transaction.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumSignTransaction(ethereumParams=" + this.ethereumParams + ')';
    }
}
