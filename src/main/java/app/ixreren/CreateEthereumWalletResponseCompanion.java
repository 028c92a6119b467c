/*
 * Supplies the shared CreateEthereumWalletResponseSerializer instance used for this response type.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class CreateEthereumWalletResponseCompanion {
    public final KSerializer serializer() {
        return CreateEthereumWalletResponseSerializer.INSTANCE;
    }
}
