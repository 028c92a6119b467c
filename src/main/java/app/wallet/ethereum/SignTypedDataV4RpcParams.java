/*
 * Wraps one TypedData value as the params of a typed-data signing call, serialized under the key
 * typed_data. Callers use the checked one-argument constructor. SignTypedDataV4RpcParamsSerializer
 * decodes through the mask constructor, which does not repeat the null check. Equality, hashing
 * and toString delegate to the TypedData.
 */
package app.wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class SignTypedDataV4RpcParams {
    public static final SignTypedDataV4RpcParamsCompanion Companion = new SignTypedDataV4RpcParamsCompanion();
    /**
     * Assigned once by whichever constructor runs; the mask constructor relies on the decoder
     * rather than a null check.
     */
    public final TypedData typedData;

    /**
     * Unlike the other params classes, this constructor passes typedData to Intrinsics.checkNotNullParameter, labelled
     * typedData, before storing it.
     */
    public SignTypedDataV4RpcParams(
        TypedData typedData
    ) {
        Intrinsics.checkNotNullParameter(typedData, "typedData");
        this.typedData = typedData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignTypedDataV4RpcParams)) {
            return false;
        }
        SignTypedDataV4RpcParams other = (SignTypedDataV4RpcParams) obj;
        // Equality rests on TypedData.equals.
        if (!Intrinsics.areEqual(this.typedData, other.typedData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Delegates to TypedData.hashCode, consistent with equals.
        return this.typedData.hashCode();
    }

    public final String toString() {
        // Concatenation calls the TypedData's own toString.
        return "WalletApiEthereumSignTypedDataV4RpcParams(typedData=" + this.typedData + ")";
    }

    /**
     * Decoding constructor: without bit 0 in seenMask, throwMissingFieldException runs and throw
     * null raises NullPointerException.
     */
    public SignTypedDataV4RpcParams(int seenMask, TypedData typedData) {
        if (1 == (seenMask & 1)) {
            this.typedData = typedData;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, SignTypedDataV4RpcParamsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
