/*
 * Gives callers the shared RecoverWalletRequestDataSerializer singleton.
 */
package app.webview;

import kotlinx.serialization.KSerializer;

public final class RecoverWalletRequestDataCompanion {
    public final KSerializer serializer() {
        return RecoverWalletRequestDataSerializer.INSTANCE;
    }
}
