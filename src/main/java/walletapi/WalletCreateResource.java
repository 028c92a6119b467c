/*
 * Singleton for the wallet-creation resource. Its serializer is built on the first serializer()
 * call and reused after that.
 */
package walletapi;

import app.lanvira.internal.ConstantFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** The wallet API resource that creates server wallets. */
public final class WalletCreateResource {
    /**
     * Declared before INSTANCE, so the lazy holder already exists when the singleton is
     * constructed.
     */
    private static final Lazy lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConstantFactory(13));
    public static final WalletCreateResource INSTANCE = new WalletCreateResource();

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    public String toString() {
        return "WalletCreateResource";
    }
}
