/*
 * Returns the shared serializer instance for CreateSolanaWalletResponseData.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class CreateSolanaWalletResponseDataCompanion {
    public final KSerializer serializer() {
        return CreateSolanaWalletResponseDataSerializer.INSTANCE;
    }
}
