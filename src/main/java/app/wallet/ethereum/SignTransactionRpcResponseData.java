/*
 * Carries one signed-transaction string, serialized under the key signed_transaction.
 * SignTransactionRpcResponseDataSerializer creates instances only through the mask constructor.
 * Equality and hashing use that string alone.
 */
package app.wallet.ethereum;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class SignTransactionRpcResponseData {
    public static final SignTransactionRpcResponseDataCompanion Companion = new SignTransactionRpcResponseDataCompanion();
    /**
     * The Java field name differs from the serial key signed_transaction, which is set in the
     * serializer's descriptor.
     */
    public final String signedTransaction;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignTransactionRpcResponseData)) {
            return false;
        }
        SignTransactionRpcResponseData other = (SignTransactionRpcResponseData) obj;
        // Equal signed-transaction text means equal objects.
        if (!Intrinsics.areEqual(this.signedTransaction, other.signedTransaction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash of the single string, matching equals.
        return this.signedTransaction.hashCode();
    }

    public final String toString() {
        // Hands a prefixed builder, the field and a closing parenthesis to StringUtils.concat.
        return StringUtils.concat(new StringBuilder("WalletApiEthereumSignTransactionRpcResponseData(signedTransaction="), this.signedTransaction, ")");
    }

    /**
     * Decoding constructor: bit 0 of seenMask must be set, else throwMissingFieldException runs and
     * throw null raises NullPointerException.
     */
    public SignTransactionRpcResponseData(int seenMask, String signedTransaction) {
        if (1 == (seenMask & 1)) {
            this.signedTransaction = signedTransaction;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, SignTransactionRpcResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
