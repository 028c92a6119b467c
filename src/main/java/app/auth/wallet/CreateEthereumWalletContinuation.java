/*
 * Holds the suspended state of AuthenticatedUser.createEthereumWallet between suspension points.
 * Each resume runs invokeSuspend, which records the resumed value, flags the label, and calls the
 * method again with this object as its continuation.
 */
package app.auth.wallet;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AuthenticatedUser.createEthereumWallet.
public final class CreateEthereumWalletContinuation extends ContinuationImpl {
    public AuthenticatedUser cachedUser;
    public Object result;
    public int label;
    public final AuthenticatedUser user;

    public CreateEthereumWalletContinuation(AuthenticatedUser user, Continuation completion) {
        // ContinuationImpl takes its coroutine context from completion, and completion receives
        // the method's final result.
        super(completion);
        this.user = user;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume for createEthereumWallet, and the lower bits keep its step.
        this.label |= Integer.MIN_VALUE;
        // The false argument carries nothing on resume, so anything the resumed step needs has to
        // come from this object's fields.
        Object createEthereumWallet = this.user.createEthereumWallet(false, this);
        // The suspension marker is returned unwrapped; any other result is wrapped.
        if (createEthereumWallet == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createEthereumWallet;
        }
        return ResultBoxing.box(createEthereumWallet);
    }
}
