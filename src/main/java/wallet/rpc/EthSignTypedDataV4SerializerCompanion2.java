package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSignTypedDataV4SerializerCompanion2 {
    /**
     * Returns the single shared serializer instance on every call.
     */
    public final KSerializer<EthSignTypedDataV4Request2> serializer() {
        return EthSignTypedDataV4Serializer2.INSTANCE;
    }
}
