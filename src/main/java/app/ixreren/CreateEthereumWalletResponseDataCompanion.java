/*
 * Returns the shared serializer instance for CreateEthereumWalletResponseData.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class CreateEthereumWalletResponseDataCompanion {
    public final KSerializer serializer() {
        return CreateEthereumWalletResponseDataSerializer.INSTANCE;
    }
}
