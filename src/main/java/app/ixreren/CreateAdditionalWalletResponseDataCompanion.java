/*
 * Returns the shared serializer instance for CreateAdditionalWalletResponseData.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class CreateAdditionalWalletResponseDataCompanion {
    public final KSerializer serializer() {
        return CreateAdditionalWalletResponseDataSerializer.INSTANCE;
    }
}
