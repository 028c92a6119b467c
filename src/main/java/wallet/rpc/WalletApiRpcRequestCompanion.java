/*
 * Gives callers the polymorphic serializer for WalletApiRpcRequest by reading the shared lazy
 * holder on the base class.
 */
package wallet.rpc;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class WalletApiRpcRequestCompanion {
	public final KSerializer serializer() {
		// The first call initialises WalletApiRpcRequest.serializerLazy; later calls get the same
		// serializer back.
		return (KSerializer) ((Lazy) WalletApiRpcRequest.serializerLazy).getValue();
	}
}
