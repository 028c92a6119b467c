/*
 * Wraps one Transaction as the params of a send-transaction call, written under the key
 * transaction. The public one-argument constructor serves callers building a request. The mask
 * constructor is the decoding path used by SendTransactionRpcParamsSerializer. Equality, hashing
 * and toString all delegate to the wrapped Transaction.
 */
package app.wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class SendTransactionRpcParams {
    public static final SendTransactionRpcParamsCompanion Companion = new SendTransactionRpcParamsCompanion();
    /**
     * The only state; both constructors assign it exactly once.
     */
    public final Transaction transaction;

    /**
     * Stores the argument with no null check, unlike SignTypedDataV4RpcParams.
     */
    public SendTransactionRpcParams(
        Transaction transaction
    ) {
        this.transaction = transaction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendTransactionRpcParams)) {
            return false;
        }
        SendTransactionRpcParams other = (SendTransactionRpcParams) obj;
        // Equality rests entirely on Transaction.equals.
        if (!Intrinsics.areEqual(this.transaction, other.transaction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Delegates to Transaction.hashCode, in line with equals above.
        return this.transaction.hashCode();
    }

    public final String toString() {
        // String concatenation calls the Transaction's own toString.
        return "WalletApiEthereumSendTransactionRpcParams(transaction=" + this.transaction + ")";
    }

    /**
     * Decoding constructor: bit 0 of seenMask must be set; otherwise throwMissingFieldException
     * runs, then throw null raises NullPointerException, so no instance is built.
     */
    public SendTransactionRpcParams(int seenMask, Transaction transaction) {
        if (1 == (seenMask & 1)) {
            this.transaction = transaction;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, SendTransactionRpcParamsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
