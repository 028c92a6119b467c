/*
 * Turns a method-channel result into a resumption of a suspended coroutine. A String success
 * resumes it with that string; any other success, an error or notImplemented resumes it with null.
 */
package app.auth;

import io.flutter.plugin.common.MethodChannel;
import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Intrinsics;

public final class ContinuationResult implements MethodChannel.Result {
    public final CancellableContinuation continuation;

    public ContinuationResult(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void success(Object result) {
        // Any value that is not a String, including a Map or a number, comes back as null.
        this.continuation.resumeWith(result instanceof String ? (String) result : null);
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        // The code and message are dropped, so the waiting code sees a failure only as null.
        this.continuation.resumeWith(null);
    }

    @Override
    public final void notImplemented() {
        this.continuation.resumeWith(null);
    }
}
