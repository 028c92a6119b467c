package app.codec;

import core.LazyMode;
import core.LazyValue;
import core.PublishedLazy;
import core.SynchronizedLazy;
import core.Uninitialized;
import errors.UnexpectedCaseException;
import functions.Producer;
import holders.Holder;
import runtime.NullChecks;

public abstract class LazyFactory {
    /**
     * Mode ordinal chooses the implementation: 0 synchronized, 1 published, 2 Holder; any other
     * throws UnexpectedCaseException.
     */
    public static LazyValue createLazy(LazyMode mode, Producer initializer) {
        NullChecks.requireParameter(mode, "mode");
        switch (mode.ordinal()) {
            case 0: {
                return new SynchronizedLazy(initializer);
            }
            case 1: {

                PublishedLazy lazy = new PublishedLazy();
                lazy.initializer = initializer;
                // Uninitialized marks that the initializer has not run yet.
                lazy.value = Uninitialized.INSTANCE;

                return lazy;
            }
            case 2: {

                Holder unsafeLazy = new Holder(1);
                unsafeLazy.initializer = initializer;
                unsafeLazy.value = Uninitialized.INSTANCE;

                return unsafeLazy;
            }
            default: {
                throw new UnexpectedCaseException();
            }
        }
    }

    /**
     * Unlike createLazy, a null initializer is rejected up front.
     */
    public static SynchronizedLazy createSynchronizedLazy(Producer initializer) {
        NullChecks.requireParameter(initializer, "initializer");
        return new SynchronizedLazy(initializer);
    }
}
