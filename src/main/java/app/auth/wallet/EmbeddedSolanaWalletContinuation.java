package app.auth.wallet;

// Suspension state for AuthRepository.recoverWallet.
public final class EmbeddedSolanaWalletContinuation extends C5.c_2 {
    public AuthRepository cachedRepository;
    public Object result;
    public int label;
    public final AuthRepository repository;

    public EmbeddedSolanaWalletContinuation(AuthRepository authRepository, C5.c_2 completion) {
        super(completion);
        this.repository = authRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit flags a resume for recoverWallet, and the lower bits keep its step.
        this.label |= Integer.MIN_VALUE;
        Object recoverWallet = this.repository.recoverWallet(false, this);
        // The suspension marker is returned unwrapped; any other result is wrapped.
        if (recoverWallet == B5.a_2.COROUTINE_SUSPENDED) {
            return recoverWallet;
        }
        return new w5.j_2(recoverWallet);
    }
}
