/*
 * Stateless singleton with a lazily created serializer; every instance equals every other and
 * shares one fixed hash, so it behaves as a single value.
 */
package app.auth.wallet;

import app.lanvira.internal.ConstantFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class RefreshSessionResource {
    /**
     * PUBLICATION mode lets the factory run on several threads at once but publishes only the
     * first result, so serializer() returns one shared instance.
     */
    public static final Object lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConstantFactory(5));
    public static final RefreshSessionResource INSTANCE = new RefreshSessionResource();

    public final KSerializer serializer() {
        // The field is typed Object, so it is cast back to Lazy; getValue runs the factory on
        // first use and returns the stored value after that.
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    public boolean equals(Object obj) {
        // Any instance of this class counts as equal, matching the constant hashCode below.
        return this == obj || (obj instanceof RefreshSessionResource);
    }

    public int hashCode() {
        return -1478317949;
    }

    public String toString() {
        return "RefreshSessionResource";
    }
}
