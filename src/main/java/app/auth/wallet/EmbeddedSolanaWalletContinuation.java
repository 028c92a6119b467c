package app.auth.wallet;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AuthenticatedUser.recoverWallet.
public final class EmbeddedSolanaWalletContinuation extends ContinuationImpl {
    public AuthenticatedUser cachedRepository;
    public Object result;
    public int label;
    public final AuthenticatedUser repository;

    public EmbeddedSolanaWalletContinuation(AuthenticatedUser authRepository, Continuation completion) {
        super(completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume for recoverWallet, and the lower bits keep its step.
        this.label |= Integer.MIN_VALUE;
        Object recoverWallet = this.repository.recoverWallet(false, this);
        // The suspension marker is returned unwrapped; any other result is wrapped.
        if (recoverWallet == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return recoverWallet;
        }
        return ResultBoxing.box(recoverWallet);
    }
}
