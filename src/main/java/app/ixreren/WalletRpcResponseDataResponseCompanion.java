/*
 * Creates the serializer for WalletRpcResponseDataResponse from the serializer of its payload type
 * T.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class WalletRpcResponseDataResponseCompanion {
    /**
     * Builds a new serializer on each call, wrapping dataSerializer for the payload.
     */
    public final <T> KSerializer serializer(KSerializer dataSerializer) {
        return new WalletRpcResponseDataResponseSerializer(dataSerializer);
    }
}
