/*
 * Gives callers the serializer for EthSignTypedDataV4Request, which reads and writes the request
 * as a structure whose only element is params.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthSignTypedDataV4RequestCompanion {
    /**
     * Returns the single shared serializer instance on every call.
     */
    public final KSerializer<EthSignTypedDataV4Request> serializer() {
        return EthSignTypedDataV4RequestSerializer.INSTANCE;
    }
}
