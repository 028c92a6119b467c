/*
 * Returns the shared serializer instance used for ConnectWalletResponseData.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class ConnectWalletResponseDataCompanion {
    public final KSerializer serializer() {
        return ConnectWalletResponseDataSerializer.INSTANCE;
    }
}
