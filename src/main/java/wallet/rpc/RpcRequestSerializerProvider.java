package wallet.rpc;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class RpcRequestSerializerProvider {
    public final KSerializer<RpcRequest> serializer() {
        // Returns the value held in the shared lazy field, computed on first access.
        return (KSerializer) ((Lazy) RpcRequest.serializerLazy).getValue();
    }
}
