/*
 * Carries an Ethereum typed-data (v4) signing request holding one parameters object, as a
 * serializable WalletApiRpcRequest subtype. The decoder uses the seen-mask constructor, which
 * requires the parameters; direct callers use the one-argument constructor. Equality compares the
 * whole params, and the hash is taken from their typedData.
 */
package wallet.rpc;

import app.wallet.ethereum.SignTypedDataV4RpcParams;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class EthSignTypedDataV4Request extends WalletApiRpcRequest {
    public static final EthSignTypedDataV4RequestCompanion Companion = new EthSignTypedDataV4RequestCompanion();
    public final SignTypedDataV4RpcParams ethereumParams;

    /**
     * The parameters are tracked in bit 0 of seen. For example, seen = 2 gives 2 & 1 = 0, which
     * counts as missing and throws.
     */
    public EthSignTypedDataV4Request(int seen, SignTypedDataV4RpcParams ethereumParams) {
        if ((1 & seen) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, EthSignTypedDataV4RequestSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns. throw null then raises NullPointerException
            // rather than building a half-filled request.
            throw null;
        }
        this.ethereumParams = ethereumParams;
    }

    public EthSignTypedDataV4Request(SignTypedDataV4RpcParams ethereumParams) {
        this.ethereumParams = ethereumParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EthSignTypedDataV4Request)) {
            return false;
        }
        EthSignTypedDataV4Request that = (EthSignTypedDataV4Request) other;
        return Intrinsics.areEqual(this.ethereumParams, that.ethereumParams);
    }

    @Override
    public final int hashCode() {
        // Uses the typedData hash alone. Equal params must hold equal typedData for this to match
        // equals.
        return this.ethereumParams.typedData.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumSignTypedDataV4(ethereumParams=" + this.ethereumParams + ')';
    }
}
