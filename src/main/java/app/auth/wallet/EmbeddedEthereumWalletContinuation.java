package app.auth.wallet;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AuthenticatedUser.createEthereumWallet.
public final class EmbeddedEthereumWalletContinuation extends ContinuationImpl {
    public AuthenticatedUser cachedRepository;
    public Object result;
    public int label;
    public final AuthenticatedUser repository;

    public EmbeddedEthereumWalletContinuation(AuthenticatedUser authRepository, Continuation completion) {
        super(completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume for createEthereumWallet, and the lower bits keep its step.
        this.label |= Integer.MIN_VALUE;
        Object createEthereumWallet = this.repository.createEthereumWallet(false, this);
        // The suspension marker is returned unwrapped; any other result is wrapped.
        if (createEthereumWallet == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createEthereumWallet;
        }
        return ResultBoxing.box(createEthereumWallet);
    }
}
