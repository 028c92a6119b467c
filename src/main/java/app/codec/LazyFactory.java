/*
 * Builds Kotlin Lazy values through the standard library's LazyKt.lazy, either with a
 * thread-safety mode the caller chooses or with the default synchronized mode.
 */
package app.codec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class LazyFactory {
    /**
     * Mode ordinal chooses the implementation: 0 synchronized, 1 published, 2 unsafe; any other
     * throws NoWhenBranchMatchedException. The implementations are the standard library's.
     */
    public static Lazy createLazy(LazyThreadSafetyMode mode, Function0 initializer) {
        // Only mode is checked; initializer is passed on to LazyKt.lazy as given.
        Intrinsics.checkNotNullParameter(mode, "mode");
        // Each branch passes the constant whose ordinal it matches, so the returned Lazy uses the
        // same mode as the argument.
        switch (mode.ordinal()) {
            case 0: {
                return LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
            }
            case 1: {
                return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
            }
            case 2: {
                return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static Lazy createSynchronizedLazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // The single-argument lazy uses the synchronized mode, so this matches
        // createLazy(SYNCHRONIZED, initializer).
        return LazyKt.lazy(initializer);
    }
}
