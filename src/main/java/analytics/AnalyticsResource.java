/*
 * Holds a singleton resource object and its serializer. The serializer is built from
 * ConstantFactory(1) on the first serializer call. PUBLICATION mode allows concurrent first
 * callers to each compute it, but only one result is kept.
 */
package analytics;

import app.lanvira.internal.ConstantFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** The API resource that hands out the analytics client id. */
public final class AnalyticsResource {
    private static final Lazy lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConstantFactory(1));
    public static final AnalyticsResource INSTANCE = new AnalyticsResource();

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer$delegate.getValue();
    }

    public String toString() {
        return "AnalyticsResource";
    }
}
