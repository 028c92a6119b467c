/*
 * A serializable enum with two modes. Its serializer is obtained lazily from ConstantFactory on
 * the first call to Companion.serializer() and then reused. In PUBLICATION mode, concurrent first
 * callers may each run the factory, but all of them get back the one stored value.
 */
package appconfig;

import app.lanvira.internal.ConstantFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/** Where the app's embedded wallets keep their keys, from the app config. */
@Serializable
public enum EmbeddedWalletMode {
    LegacyEmbeddedWalletsOnly,
    UserControlledServerWalletsOnly;

    private static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConstantFactory(2));
    public static final EmbeddedWalletModeCompanion Companion = new EmbeddedWalletModeCompanion();

    public static final class EmbeddedWalletModeCompanion {
        public final KSerializer serializer() {
            return (KSerializer) $cachedSerializer$delegate.getValue();
        }
    }
}
