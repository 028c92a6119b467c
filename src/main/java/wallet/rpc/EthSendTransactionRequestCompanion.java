/*
 * Gives callers EthSendTransactionRequest's serializer by way of a companion object.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSendTransactionRequestCompanion {
    /**
     * Returns the single shared serializer instance on every call.
     */
    public final KSerializer<EthSendTransactionRequest> serializer() {
        return EthSendTransactionRequestSerializer.INSTANCE;
    }
}
