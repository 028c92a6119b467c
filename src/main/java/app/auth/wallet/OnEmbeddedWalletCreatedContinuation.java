/*
 * Keeps the suspended state of AuthenticatedUser.onEmbeddedWalletCreated. Along with the resumed
 * value and the step, it holds the user, a wallet-list function and a wallet address for use after
 * resuming. invokeSuspend records each resumed value and re-enters the method with this object.
 */
package app.auth.wallet;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

// Suspension state for AuthenticatedUser.onEmbeddedWalletCreated.
public final class OnEmbeddedWalletCreatedContinuation extends ContinuationImpl {
    public AuthenticatedUser cachedUser;
    public Function0 getWallets;
    public String walletAddress;
    public Object result;
    public int state;
    public final AuthenticatedUser user;

    public OnEmbeddedWalletCreatedContinuation(AuthenticatedUser user, Continuation completion) {
        // completion provides the coroutine context and receives the method's final result.
        super(completion);
        this.user = user;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, and the lower bits keep the step.
        this.state |= Integer.MIN_VALUE;
        // Both arguments are null on resume, so whatever the resumed step needs must come from the
        // fields kept on this object.
        Object onEmbeddedWalletCreated = this.user.onEmbeddedWalletCreated(null, null, this);
        // Returning the marker stops the resuming code until the next resume calls invokeSuspend
        // again.
        if (onEmbeddedWalletCreated == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return onEmbeddedWalletCreated;
        }
        return ResultBoxing.box(onEmbeddedWalletCreated);
    }
}
