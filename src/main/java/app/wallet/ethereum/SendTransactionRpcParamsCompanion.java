/*
 * Hands out the shared serializer singleton through Companion.serializer().
 */
package app.wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class SendTransactionRpcParamsCompanion {
    public final KSerializer serializer() {
        return SendTransactionRpcParamsSerializer.INSTANCE;
    }
}
