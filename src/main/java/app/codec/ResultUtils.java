package app.codec;

import core.Failure;
import runtime.NullChecks;

public abstract class ResultUtils {
    public static final Failure createFailure(Throwable exception) {
        NullChecks.requireParameter(exception, "exception");
        return new Failure(exception);
    }

    /**
     * Rethrows a Failure's exception unchanged, even a checked one; any other value, including
     * null, returns normally.
     */
    public static final void throwOnFailure(Object value) {
        try {
            if (value instanceof Failure) {
                throw ((Failure) value).exception;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
