/*
 * Hands out the shared CreateAdditionalWalletResponseSerializer instance for this response type.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class CreateAdditionalWalletResponseCompanion {
    public final KSerializer serializer() {
        return CreateAdditionalWalletResponseSerializer.INSTANCE;
    }
}
