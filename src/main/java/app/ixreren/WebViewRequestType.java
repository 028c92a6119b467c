/*
 * Lists eight request kinds as a serializable enum whose serializer is created lazily and shared
 * through getCachedSerializer.
 */
package app.ixreren;

import app.lanvira.internal.ConstantFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.Serializable;

@Serializable
public enum WebViewRequestType {
    Ready,
    CreateEthereumWallet,
    CreateSolanaWallet,
    CreateAdditional,
    Connect,
    Recover,
    Rpc,
    UserSign;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final WebViewRequestTypeCompanion Companion = new WebViewRequestTypeCompanion();
    /**
     * In PUBLICATION mode several threads may run the factory on first access, but only one result
     * is published and kept.
     */
    private static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConstantFactory(21));

    public static final Lazy getCachedSerializer() {
        return $cachedSerializer$delegate;
    }
}
