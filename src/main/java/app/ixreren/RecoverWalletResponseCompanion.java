/*
 * Returns the shared serializer instance for RecoverWalletResponse.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class RecoverWalletResponseCompanion {
    public final KSerializer serializer() {
        return RecoverWalletResponseSerializer.INSTANCE;
    }
}
