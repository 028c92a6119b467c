/*
 * Wraps one Transaction as the params of a sign-transaction call, written under the key
 * transaction. The public constructor is for building requests, while
 * SignTransactionRpcParamsSerializer decodes through the mask constructor. Equality, hashing and
 * toString delegate to the Transaction.
 */
package app.wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class SignTransactionRpcParams {
    public static final SignTransactionRpcParamsCompanion Companion = new SignTransactionRpcParamsCompanion();
    /**
     * The only state, assigned once by whichever constructor runs.
     */
    public final Transaction transaction;

    /**
     * Stores the argument as given, with no null check.
     */
    public SignTransactionRpcParams(Transaction transaction) {
        this.transaction = transaction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignTransactionRpcParams)) {
            return false;
        }
        SignTransactionRpcParams other = (SignTransactionRpcParams) obj;
        // Equality is Transaction.equals on the two wrapped values.
        if (!Intrinsics.areEqual(this.transaction, other.transaction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses Transaction.hashCode, consistent with equals.
        return this.transaction.hashCode();
    }

    public final String toString() {
        // Concatenation pulls in the Transaction's own toString.
        return "WalletApiEthereumSignTransactionRpcParams(transaction=" + this.transaction + ")";
    }

    /**
     * Decoding constructor: requires bit 0 of seenMask; if it is clear, throwMissingFieldException
     * runs and throw null raises NullPointerException, so no half-built instance escapes.
     */
    public SignTransactionRpcParams(int seenMask, Transaction transaction) {
        if (1 == (seenMask & 1)) {
            this.transaction = transaction;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, SignTransactionRpcParamsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
