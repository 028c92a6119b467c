/*
 * Holds five separately created marker objects of one shared type, plus a helper that peels
 * CancellationException wrappers off a throwable to reach the cause underneath.
 */
package app.content;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExceptionUtils {
    public static final o3.a_2 pendingMarker = new o3.a_2();
    public static final o3.a_2 resumedMarker = new o3.a_2();
    public static final o3.a_2 cancelledMarker = new o3.a_2();
    public static final o3.a_2 completedMarker = new o3.a_2();
    public static final o3.a_2 closedMarker = new o3.a_2();

    /**
     * Returns the first link in the cause chain that is not a CancellationException, or the
     * original throwable if the chain runs out at null. Example: a cancellation wrapping an
     * IOException yields the IOException.
     */
    public static final Throwable unwrapCancellation(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Throwable cause = throwable;
        while (cause instanceof CancellationException) {
            CancellationException cancellation = (CancellationException) cause;
            // a cancellation that is its own cause yields the original throwable
            if (Intrinsics.areEqual(cause, cancellation.getCause())) {
                return throwable;
            }
            cause = cancellation.getCause();
        }
        return cause == null ? throwable : cause;
    }
}
