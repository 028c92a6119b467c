/*
 * Gives callers the shared ConnectWalletRequestDataSerializer singleton.
 */
package app.webview;

import kotlinx.serialization.KSerializer;

public final class ConnectWalletRequestDataCompanion {
    public final KSerializer serializer() {
        return ConnectWalletRequestDataSerializer.INSTANCE;
    }
}
