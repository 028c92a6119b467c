/*
 * Holds the signature string decoded from the iframe's Solana signing reply, with equality and
 * hashing on that one field.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** The iframe's Solana signMessage result: the signature. */
@Serializable
public final class SolanaSignMessageResponseData {
    public static final SolanaSignMessageResponseDataCompanion Companion = new SolanaSignMessageResponseDataCompanion();
    public final String signature;

    public SolanaSignMessageResponseData(int seen, String signature) {
        // Bit 0 of seen marks signature; any even seen, such as 0, means it was absent, and the
        // exception is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignMessageResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        // Equality skips the identity shortcut and relies on instanceof and the signature alone.
        return (other instanceof SolanaSignMessageResponseData) && Intrinsics.areEqual(this.signature, ((SolanaSignMessageResponseData) other).signature);
    }

    @Override
    public int hashCode() {
        return this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "SolanaSignMessageResponseData(signature=" + this.signature + ")";
    }
}
