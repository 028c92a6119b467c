/*
 * Hands out the shared serializer singleton through Companion.serializer().
 */
package app.wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class SignTypedDataV4RpcParamsCompanion {
    public final KSerializer serializer() {
        return SignTypedDataV4RpcParamsSerializer.INSTANCE;
    }
}
