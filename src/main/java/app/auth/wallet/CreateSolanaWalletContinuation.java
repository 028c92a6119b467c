/*
 * Holds the suspended state of AuthenticatedUser.createSolanaWallet while it waits. Every resume
 * goes through invokeSuspend, which stores the incoming value, sets the resume flag, and calls
 * createSolanaWallet again with this object.
 */
package app.auth.wallet;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AuthenticatedUser.createSolanaWallet.
public final class CreateSolanaWalletContinuation extends ContinuationImpl {
    public AuthenticatedUser cachedUser;
    public Object result;
    public int label;
    public final AuthenticatedUser user;

    public CreateSolanaWalletContinuation(AuthenticatedUser user, Continuation completion) {
        // completion supplies the coroutine context and is resumed with createSolanaWallet's final
        // result.
        super(completion);
        this.user = user;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume for createSolanaWallet, and the lower bits keep its step.
        this.label |= Integer.MIN_VALUE;
        // On resume the false argument carries nothing, so the resumed step relies on the state
        // saved in this object.
        Object createSolanaWallet = this.user.createSolanaWallet(false, this);
        // The suspension marker is returned unwrapped; any other result is wrapped.
        if (createSolanaWallet == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createSolanaWallet;
        }
        return ResultBoxing.box(createSolanaWallet);
    }
}
