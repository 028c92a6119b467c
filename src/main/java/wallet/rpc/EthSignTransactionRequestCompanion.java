/*
 * Gives callers the serializer for EthSignTransactionRequest, which reads and writes the request
 * as a structure whose only element is params.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSignTransactionRequestCompanion {
    /**
     * Returns the single shared serializer instance on every call.
     */
    public final KSerializer<EthSignTransactionRequest> serializer() {
        return EthSignTransactionRequestSerializer.INSTANCE;
    }
}
