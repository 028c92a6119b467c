/*
 * Creates Kotlin Result.Failure values and rethrows the exception a failure carries, without
 * wrapping it.
 */
package app.codec;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResultUtils {
    public static final Result.Failure createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final void throwOnFailure(Object value) {
        try {
            // Any non-failure value, null included, returns normally.
            if (value instanceof Result.Failure) {
                throw ((Result.Failure) value).exception;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the throwable leaves unchanged even when it is checked; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
