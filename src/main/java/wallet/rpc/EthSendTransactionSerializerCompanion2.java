package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSendTransactionSerializerCompanion2 {
    /**
     * Returns the single shared serializer instance on every call.
     */
    public final KSerializer<EthSendTransactionRequest2> serializer() {
        return EthSendTransactionSerializer2.INSTANCE;
    }
}
