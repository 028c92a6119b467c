/*
 * Holds the result of a personal-sign call as one required data field. The constructor receives
 * the seen bitmask from PersonalSignResponseSerializer.deserialize and throws
 * MissingFieldException through that serializer's descriptor when bit 0 is clear, so every
 * instance has passed this check. equals compares data, hashCode reads data.value, and toString
 * prints data under the label EthereumPersonalSign.
 */
package wallet.rpc;

import app.wallet.ethereum.PersonalSignData;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Personal-sign request holding one required data element.
 */
@Serializable
public final class PersonalSignResponse extends WalletApiRpcResponse {
    /**
     * Static entry point through which callers obtain the response serializer.
     */
    public static final PersonalSignResponseCompanion Companion = new PersonalSignResponseCompanion();
    /**
     * Assigned only after the seen-bit check passes.
     */
    public final PersonalSignData data;

    /**
     * This is the only constructor, and it requires bit 0 of seen. For example, seen 0 throws
     * MissingFieldException naming data.
     */
    public PersonalSignResponse(int seen, PersonalSignData data) {
        if ((1 & seen) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PersonalSignResponseSerializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns; throw null then raises
            // NullPointerException, so the constructor never completes without data.
            throw null;
        }
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalSignResponse)) {
            return false;
        }
        PersonalSignResponse that = (PersonalSignResponse) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls data.equals.
        return Intrinsics.areEqual(this.data, that.data);
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped value, so data must be non-null.
        return this.data.value.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumPersonalSign(data=" + this.data + ')';
    }
}
