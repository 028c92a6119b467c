/*
 * Holds the result of sending a transaction: an id, a hash and a Caip2Id, all required.
 * SendTransactionRpcResponseDataSerializer decodes into the mask constructor, which checks all
 * three presence bits before any field is assigned. Equality compares the three fields in turn,
 * and the hash mixes all of them.
 */
package app.wallet.ethereum;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class SendTransactionRpcResponseData {
    public static final SendTransactionRpcResponseDataCompanion Companion = new SendTransactionRpcResponseDataCompanion();
    /**
     * The field order here differs from the serial order, which is transaction_id, hash, caip2
     * with mask bits 1, 2 and 4.
     */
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
        // Returns at the first differing field; transactionId is checked first, then hash, then
        // caip2.
        if (!Intrinsics.areEqual(this.transactionId, other.transactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hash, other.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caip2, other.caip2)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts the mix with transactionId's hash multiplied by 31.
        int transactionIdHash = this.transactionId.hashCode() * 31;
        // Passes hash, the partial value and 31 to StringUtils.hashWith.
        int combined = StringUtils.hashWith(this.hash, transactionIdHash, 31);
        // Adds the hash of caip2's value field rather than calling caip2.hashCode().
        return this.caip2.value.hashCode() + combined;
    }

    public final String toString() {
        return "WalletApiEthereumSendTransactionRpcResponseData(transactionId=" + this.transactionId + ", hash=" + this.hash + ", caip2=" + this.caip2 + ")";
    }

    /**
     * Example: transaction_id and caip2 without hash give 1|4 = 5, and 5 & 7 != 7, so construction
     * fails through throwMissingFieldException and throw null.
     */
    public SendTransactionRpcResponseData(int seenMask, String transactionId, String hash, Caip2Id caip2) {
        // Masking with 7 ignores any higher bits, so only the three required flags decide.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, SendTransactionRpcResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Assignment happens only after the full check, so no field is set on failure.
        this.transactionId = transactionId;
        this.hash = hash;
        this.caip2 = caip2;
    }
}
