package app.auth.wallet;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

// Suspension state for AuthenticatedUser.onEmbeddedWalletCreated.
public final class AccountLinkContinuation extends ContinuationImpl {
    public AuthenticatedUser cachedRepository;
    public Function0 supplier;
    public String token;
    public Object result;
    public int state;
    public final AuthenticatedUser repository;

    public AccountLinkContinuation(AuthenticatedUser authRepository, Continuation completion) {
        super(completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, and the lower bits keep the step.
        this.state |= Integer.MIN_VALUE;
        // Both arguments are null on resume, so whatever the resumed step needs must come from the
        // fields kept on this object.
        Object onEmbeddedWalletCreated = this.repository.onEmbeddedWalletCreated(null, null, this);
        if (onEmbeddedWalletCreated == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return onEmbeddedWalletCreated;
        }
        return ResultBoxing.box(onEmbeddedWalletCreated);
    }
}
