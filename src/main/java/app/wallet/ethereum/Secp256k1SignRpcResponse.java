/*
 * Immutable value carrying one signature string, written under the key signature by
 * Secp256k1SignRpcResponseSerializer. That serializer builds instances only through the seenMask
 * constructor. Equality and hashing depend on the signature alone.
 */
package app.wallet.ethereum;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class Secp256k1SignRpcResponse {
    public static final Secp256k1SignRpcResponseCompanion Companion = new Secp256k1SignRpcResponseCompanion();
    /**
     * Is set whenever construction succeeds, because the only constructor refuses a mask without
     * bit 0.
     */
    public final String signature;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Secp256k1SignRpcResponse)) {
            return false;
        }
        Secp256k1SignRpcResponse other = (Secp256k1SignRpcResponse) obj;
        // Intrinsics.areEqual compares with equals, so two responses with equal signature text are
        // equal.
        if (!Intrinsics.areEqual(this.signature, other.signature)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equal signatures give equal hashes, which keeps this consistent with equals.
        return this.signature.hashCode();
    }

    public final String toString() {
        // Passes a builder seeded with the prefix, the signature and a closing parenthesis to
        // StringUtils.concat. The printed name differs from the Java class name.
        return StringUtils.concat(new StringBuilder("WalletApiEthereumSecp256k1SignRpcResponse(signature="), this.signature, ")");
    }

    /**
     * Decoding constructor: bit 0 of seenMask must be set, otherwise throwMissingFieldException
     * runs and throw null raises NullPointerException, so no instance is built.
     */
    public Secp256k1SignRpcResponse(int seenMask, String signature) {
        if (1 == (seenMask & 1)) {
            this.signature = signature;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, Secp256k1SignRpcResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
