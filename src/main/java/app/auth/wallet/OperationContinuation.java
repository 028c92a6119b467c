package app.auth.wallet;

// Suspension state for AuthRepository.refreshToken.
public final class OperationContinuation extends C5.c_2 {
    public Object result;
    public int state;
    public final AuthRepository repository;

    public OperationContinuation(AuthRepository authRepository, C5.c_2 completion) {
        super(completion);
        this.repository = authRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit flags a resume for refreshToken, and the lower bits keep its step.
        this.state |= Integer.MIN_VALUE;
        Object refreshToken = this.repository.refreshToken(this);
        // The suspension marker is returned unwrapped; any other result is wrapped.
        if (refreshToken == B5.a_2.COROUTINE_SUSPENDED) {
            return refreshToken;
        }
        return new w5.j_2(refreshToken);
    }
}
