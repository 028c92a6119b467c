/*
 * Returns the polymorphic WalletApiRpcResponse serializer by casting the base class's Object-typed
 * lazy field to Lazy and its value to KSerializer.
 */
package wallet.rpc;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class WalletApiRpcResponseCompanion {
    public final KSerializer<WalletApiRpcResponse> serializer() {
        // Returns the value held in the shared lazy field, computed on first access.
        return (KSerializer) ((Lazy) WalletApiRpcResponse.serializerLazy).getValue();
    }
}
