/*
 * Lists the two chains a wallet can be on and supplies one shared serializer for them, built on
 * the first getCachedSerializer call; the companion's serializer() returns that same instance.
 */
package app.wallet.embedded;

import app.lanvira.internal.ConstantFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * The chain a wallet lives on. On the wire the constants are "ethereum" and "solana".
 */
@Serializable
public enum ChainType {
    Ethereum,
    Solana;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ChainTypeCompanion Companion = new ChainTypeCompanion();
    /**
     * PUBLICATION mode lets racing threads each run the factory, but all callers get the first
     * value stored.
     */
    private static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConstantFactory(12));

    public static final KSerializer getCachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
