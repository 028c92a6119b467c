/*
 * Gives callers the single shared RecoverWalletResponseDataSerializer instance on each call.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class RecoverWalletResponseDataCompanion {
    public final KSerializer serializer() {
        return RecoverWalletResponseDataSerializer.INSTANCE;
    }
}
