package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSignTransactionSerializerCompanion2 {
    /**
     * Returns the single shared serializer instance on every call.
     */
    public final KSerializer<EthSignTransactionRequest2> serializer() {
        return EthSignTransactionSerializer2.INSTANCE;
    }
}
