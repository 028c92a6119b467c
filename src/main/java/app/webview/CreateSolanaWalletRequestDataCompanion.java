/*
 * Gives callers the shared CreateSolanaWalletRequestDataSerializer singleton.
 */
package app.webview;

import kotlinx.serialization.KSerializer;

public final class CreateSolanaWalletRequestDataCompanion {
    public final KSerializer serializer() {
        return CreateSolanaWalletRequestDataSerializer.INSTANCE;
    }
}
