package wallet.rpc;

import app.wallet.ethereum.SignTypedDataV4RpcParams;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Request wrapping typed-data parameters to sign. Its params element is required when decoded.
 */
@Serializable
public final class EthSignTypedDataV4Request2 extends RpcRequest2 {
    public static final EthSignTypedDataV4SerializerCompanion2 Companion = new EthSignTypedDataV4SerializerCompanion2();
    public final SignTypedDataV4RpcParams ethereumParams;

    /**
     * Deserialization path. Bit 0 of seen must be set; for example, seen 0 from an empty object
     * throws MissingFieldException naming params.
     */
    public EthSignTypedDataV4Request2(int seen, SignTypedDataV4RpcParams ethereumParams) {
        if ((1 & seen) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, EthSignTypedDataV4Serializer2.INSTANCE.getDescriptor());
            throw null;
        }
        this.ethereumParams = ethereumParams;
    }

    /**
     * Direct construction, with no presence check.
     */
    public EthSignTypedDataV4Request2(SignTypedDataV4RpcParams ethereumParams) {
        this.ethereumParams = ethereumParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EthSignTypedDataV4Request2)) {
            return false;
        }
        EthSignTypedDataV4Request2 ethSignTypedDataV4Request2 = (EthSignTypedDataV4Request2) other;
        return Intrinsics.areEqual(this.ethereumParams, ethSignTypedDataV4Request2.ethereumParams);
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped value, so ethereumParams must be non-null.
        return this.ethereumParams.typedData.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumSignTypedDataV4(ethereumParams=" + this.ethereumParams + ')';
    }
}
