/*
 * Hands out the shared serializer singleton through Companion.serializer().
 */
package app.wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class SignTransactionRpcResponseDataCompanion {
    public final KSerializer serializer() {
        return SignTransactionRpcResponseDataSerializer.INSTANCE;
    }
}
