/*
 * Hands out the shared serializer singleton through Companion.serializer().
 */
package app.wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class Secp256k1SignRpcResponseCompanion {
    public final KSerializer serializer() {
        return Secp256k1SignRpcResponseSerializer.INSTANCE;
    }
}
