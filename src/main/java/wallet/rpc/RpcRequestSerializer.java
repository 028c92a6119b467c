package wallet.rpc;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class RpcRequestSerializer {
	public final KSerializer serializer() {
		// The first call initialises RpcRequest2.serializerLazy; later calls get the same
		// serializer back.
		return (KSerializer) ((Lazy) RpcRequest2.serializerLazy).getValue();
	}
}
