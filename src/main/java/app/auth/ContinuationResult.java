package app.auth;

public final class ContinuationResult implements S3.o_2 {
    public final W5.h_2 continuation;

    public ContinuationResult(W5.h_2 cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void success(Object obj) {
        // A success value that is not a String resumes with null, the same as error and
        // notImplemented.
        this.continuation.f(obj instanceof String ? (String) obj : null);
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        L5.i.e(errorCode, "errorCode");
        // The error code, message and details are dropped; only null reaches the continuation.
        this.continuation.f(null);
    }

    @Override
    public final void notImplemented() {
        this.continuation.f(null);
    }
}
