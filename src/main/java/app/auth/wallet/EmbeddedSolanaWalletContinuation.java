package app.auth.wallet;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AuthenticatedUser.createSolanaWallet.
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
        // The sign bit flags a resume for createSolanaWallet, and the lower bits keep its step.
        this.label |= Integer.MIN_VALUE;
        Object createSolanaWallet = this.repository.createSolanaWallet(false, this);
        // The suspension marker is returned unwrapped; any other result is wrapped.
        if (createSolanaWallet == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createSolanaWallet;
        }
        return ResultBoxing.box(createSolanaWallet);
    }
}
