/*
 * Gives callers the single shared ConnectWalletResponseSerializer instance for this type.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class ConnectWalletResponseCompanion {
    public final KSerializer serializer() {
        return ConnectWalletResponseSerializer.INSTANCE;
    }
}
