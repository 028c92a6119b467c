/*
 * Keeps the suspended state of AuthenticatedUser.refreshToken. Since refreshToken takes no
 * arguments, only the resumed value and the step are stored. Each resume runs invokeSuspend, which
 * saves the value and calls refreshToken again with this object as its continuation.
 */
package app.auth.wallet;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AuthenticatedUser.refreshToken.
public final class RefreshTokenContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AuthenticatedUser user;

    public RefreshTokenContinuation(AuthenticatedUser user, Continuation completion) {
        // completion supplies the coroutine context and is resumed with refreshToken's final
        // result.
        super(completion);
        this.user = user;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume for refreshToken, and the lower bits keep its step.
        this.state |= Integer.MIN_VALUE;
        Object refreshToken = this.user.refreshToken(this);
        // The suspension marker is returned unwrapped; any other result is wrapped.
        if (refreshToken == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return refreshToken;
        }
        return ResultBoxing.box(refreshToken);
    }
}
