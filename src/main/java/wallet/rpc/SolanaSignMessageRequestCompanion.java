/*
 * Exposes the shared SolanaSignMessageRequestSerializer as a typed KSerializer, so callers need no
 * raw cast to get the request's serializer.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class SolanaSignMessageRequestCompanion {
    /**
     * Returns the single shared serializer instance on every call.
     */
    public final KSerializer<SolanaSignMessageRequest> serializer() {
        return SolanaSignMessageRequestSerializer.INSTANCE;
    }
}
