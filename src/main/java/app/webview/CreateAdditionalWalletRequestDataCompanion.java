/*
 * Gives callers the shared CreateAdditionalWalletRequestDataSerializer singleton.
 */
package app.webview;

import kotlinx.serialization.KSerializer;

public final class CreateAdditionalWalletRequestDataCompanion {
    public final KSerializer serializer() {
        return CreateAdditionalWalletRequestDataSerializer.INSTANCE;
    }
}
