/*
 * Holds one signature string returned for a typed-data signing call, serialized under the key
 * signature. SignTypedDataV4RpcResponseSerializer builds instances only via the mask constructor.
 * Equality and hashing rely on the signature alone.
 */
package app.wallet.ethereum;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class SignTypedDataV4RpcResponse {
    public static final SignTypedDataV4RpcResponseCompanion Companion = new SignTypedDataV4RpcResponseCompanion();
    /**
     * Always set when construction succeeds, because the constructor rejects a mask lacking bit 0.
     */
    public final String signature;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignTypedDataV4RpcResponse)) {
            return false;
        }
        SignTypedDataV4RpcResponse other = (SignTypedDataV4RpcResponse) obj;
        // Equal signature strings make equal responses.
        if (!Intrinsics.areEqual(this.signature, other.signature)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hash of the signature, in step with equals.
        return this.signature.hashCode();
    }

    public final String toString() {
        // Passes a prefixed builder, the signature and ")" to StringUtils.concat. The printed name
        // differs from the class name.
        return StringUtils.concat(new StringBuilder("WalletApiEthereumSignTypedDataV4RpcResponse(signature="), this.signature, ")");
    }

    /**
     * Decoding constructor: a seenMask without bit 0 leads to throwMissingFieldException, then
     * throw null raises NullPointerException.
     */
    public SignTypedDataV4RpcResponse(int seenMask, String signature) {
        if (1 == (seenMask & 1)) {
            this.signature = signature;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, SignTypedDataV4RpcResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
