/*
 * Carries an Ethereum send-transaction request, holding the transaction parameters and a Caip2Id,
 * as a WalletApiRpcRequest subtype handled by kotlinx serialization. The seen-mask constructor is
 * the decoder's entry point and checks that both elements arrived. The two-argument constructor
 * builds the request directly without that check.
 */
package wallet.rpc;

import app.wallet.ethereum.Caip2Id;
import app.wallet.ethereum.SendTransactionRpcParams;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class EthSendTransactionRequest extends WalletApiRpcRequest {
    public static final EthSendTransactionRequestCompanion Companion = new EthSendTransactionRequestCompanion();
    public final SendTransactionRpcParams ethereumParams;
    public final Caip2Id caip2;

    /**
     * In seen, bit 0 stands for ethereumParams and bit 1 for caip2. For example, seen = 1 gives 1
     * & 3 = 1, which is not 3, so the constructor throws.
     */
    public EthSendTransactionRequest(int seen, SendTransactionRpcParams ethereumParams, Caip2Id caip2) {
        // Both elements are required; fails when the decoder did not read one of them.
        if ((3 & seen) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, EthSendTransactionRequestSerializer.INSTANCE.getDescriptor());
            // Runs only if the helper returns. throw null then raises NullPointerException, so
            // construction never completes with a missing field.
            throw null;
        }
        this.ethereumParams = ethereumParams;
        this.caip2 = caip2;
    }

    public EthSendTransactionRequest(SendTransactionRpcParams ethereumParams, Caip2Id caip2) {
        this.ethereumParams = ethereumParams;
        this.caip2 = caip2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EthSendTransactionRequest)) {
            return false;
        }
        EthSendTransactionRequest that = (EthSendTransactionRequest) other;
        return Intrinsics.areEqual(this.ethereumParams, that.ethereumParams) && Intrinsics.areEqual(this.caip2, that.caip2);
    }

    @Override
    public final int hashCode() {
        // Hashes caip2.value and ethereumParams.transaction rather than the whole objects, as 31 *
        // transaction hash + value hash. This agrees with equals as long as equal params carry
        // equal transactions.
        return this.caip2.value.hashCode() + (this.ethereumParams.transaction.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EthereumSendTransaction(ethereumParams=" + this.ethereumParams + ", caip2=" + this.caip2 + ')';
    }
}
