/*
 * Base of the wallet API RPC requests; in JSON its subtypes are told apart by the method key.
 */
package wallet.rpc;

import app.lanvira.internal.ConstantFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

@Serializable
@JsonClassDiscriminator(discriminator = "method")
public abstract class WalletApiRpcRequest {
    public static final WalletApiRpcRequestCompanion Companion = new WalletApiRpcRequestCompanion();
    /**
     * Computed on first read through WalletApiRpcRequestCompanion.serializer(); readers that race
     * may each run the factory.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConstantFactory(15));
}
