package app.wallet.ethereum;

import u6.d0_2;

@q6.g_2
public final class SendTransactionRpcParams {
    public static final SendTransactionRpcParamsCompanion Companion = new SendTransactionRpcParamsCompanion();
    public final Transaction transaction;

    /**
     * Direct constructor; stores transaction as given, with no check of its own.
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
        if (!L5.i.a(this.transaction, other.transaction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.transaction.hashCode();
    }

    public final String toString() {
        return "WalletApiEthereumSendTransactionRpcParams(transaction=" + this.transaction + ")";
    }

    /**
     * Decoding constructor: bit 0 of seenMask must be set; otherwise d0_2.k runs, then throw null
     * raises NullPointerException, so no instance is built.
     */
    public SendTransactionRpcParams(int seenMask, Transaction transaction) {
        if (1 == (seenMask & 1)) {
            this.transaction = transaction;
        } else {
            d0_2.k(seenMask, 1, SendTransactionRpcParamsSerializer.INSTANCE.e());
            throw null;
        }
    }
}
