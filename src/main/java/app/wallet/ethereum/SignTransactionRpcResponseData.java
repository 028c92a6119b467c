package app.wallet.ethereum;

import B.StringUtils;

import u6.d0_2;

@q6.g_2
public final class SignTransactionRpcResponseData {
    public static final SignTransactionRpcResponseDataCompanion Companion = new SignTransactionRpcResponseDataCompanion();
    public final String signedTransaction;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignTransactionRpcResponseData)) {
            return false;
        }
        SignTransactionRpcResponseData other = (SignTransactionRpcResponseData) obj;
        if (!L5.i.a(this.signedTransaction, other.signedTransaction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.signedTransaction.hashCode();
    }

    /**
     * Prints the long serial name, not the Java class name.
     */
    public final String toString() {
        return StringUtils.concat(new StringBuilder("WalletApiEthereumSignTransactionRpcResponseData(signedTransaction="), this.signedTransaction, ")");
    }

    /**
     * Decoding constructor: bit 0 of seenMask must be set, else d0_2.k runs and throw null raises
     * NullPointerException.
     */
    public SignTransactionRpcResponseData(int seenMask, String signedTransaction) {
        if (1 == (seenMask & 1)) {
            this.signedTransaction = signedTransaction;
        } else {
            d0_2.k(seenMask, 1, SignTransactionRpcResponseDataSerializer.INSTANCE.e());
            throw null;
        }
    }
}
