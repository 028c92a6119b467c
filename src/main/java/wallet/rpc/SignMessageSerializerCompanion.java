package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class SignMessageSerializerCompanion {
    /**
     * Returns the single shared serializer instance on every call.
     */
    public final KSerializer<SolanaSignMessageRequest2> serializer() {
        return SignMessageSerializer.INSTANCE;
    }
}
