/*
 * Gives callers the shared CreateEthereumWalletRequestDataSerializer singleton.
 */
package app.webview;

import kotlinx.serialization.KSerializer;

public final class CreateEthereumWalletRequestDataCompanion {
    public final KSerializer serializer() {
        return CreateEthereumWalletRequestDataSerializer.INSTANCE;
    }
}
