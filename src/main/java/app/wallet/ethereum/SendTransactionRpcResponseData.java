package app.wallet.ethereum;

import B.StringUtils;

import u6.d0_2;

@q6.g_2
public final class SendTransactionRpcResponseData {
    public static final SendTransactionRpcResponseDataCompanion Companion = new SendTransactionRpcResponseDataCompanion();
    public final Caip2Id caip2;
    public final String hash;
    public final String transactionId;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendTransactionRpcResponseData)) {
            return false;
        }
        SendTransactionRpcResponseData other = (SendTransactionRpcResponseData) obj;
        if (!L5.i.a(this.transactionId, other.transactionId)) {
            return false;
        }
        if (!L5.i.a(this.hash, other.hash)) {
            return false;
        }
        if (!L5.i.a(this.caip2, other.caip2)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes caip2 through its value field while equals compares whole Caip2Id objects, so the two
     * must agree for hashing to stay consistent.
     */
    public final int hashCode() {
        int transactionIdHash = this.transactionId.hashCode() * 31;
        int combined = StringUtils.mixHash(this.hash, transactionIdHash, 31);
        return this.caip2.value.hashCode() + combined;
    }

    public final String toString() {
        return "WalletApiEthereumSendTransactionRpcResponseData(transactionId=" + this.transactionId + ", hash=" + this.hash + ", caip2=" + this.caip2 + ")";
    }

    /**
     * Example: transaction_id and caip2 without hash give 1|4 = 5, and 5 & 7 != 7, so construction
     * fails through d0_2.k and throw null.
     */
    public SendTransactionRpcResponseData(int seenMask, String transactionId, String hash, Caip2Id caip2) {
        if (7 != (seenMask & 7)) {
            d0_2.k(seenMask, 7, SendTransactionRpcResponseDataSerializer.INSTANCE.e());
            throw null;
        }
        this.transactionId = transactionId;
        this.hash = hash;
        this.caip2 = caip2;
    }
}
