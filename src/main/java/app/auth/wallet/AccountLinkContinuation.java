package app.auth.wallet;

import K5.a_2;

// Suspension state for AuthRepository.onEmbeddedWalletCreated.
public final class AccountLinkContinuation extends C5.c_2 {
    public AuthRepository cachedRepository;
    public a_2 supplier;
    public String token;
    public Object result;
    public int state;
    public final AuthRepository repository;

    public AccountLinkContinuation(AuthRepository authRepository, C5.c_2 completion) {
        super(completion);
        this.repository = authRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, and the lower bits keep the step.
        this.state |= Integer.MIN_VALUE;
        // Both arguments are null on resume, so whatever the resumed step needs must come from the
        // fields kept on this object.
        Object onEmbeddedWalletCreated = this.repository.onEmbeddedWalletCreated(null, null, this);
        if (onEmbeddedWalletCreated == B5.a_2.COROUTINE_SUSPENDED) {
            return onEmbeddedWalletCreated;
        }
        return new w5.j_2(onEmbeddedWalletCreated);
    }
}
