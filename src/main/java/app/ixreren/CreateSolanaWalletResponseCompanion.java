/*
 * Returns the shared CreateSolanaWalletResponseSerializer instance for this response type.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class CreateSolanaWalletResponseCompanion {
    public final KSerializer serializer() {
        return CreateSolanaWalletResponseSerializer.INSTANCE;
    }
}
