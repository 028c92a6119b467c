package app.auth;

import W1.E_2;
import w5.w_2;

/** Token provider used when custom auth is disabled; it always yields no token. */
public final class DisabledCustomAuth extends C5.i implements K5.l_2 {

    public DisabledCustomAuth(int arity, A5.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final A5.d_2 m(A5.d_2 continuation) {
        // The copy is always built with arity 1, whatever arity this instance was given.
        return new DisabledCustomAuth(1, continuation);
    }

    @Override
    public final Object i(Object continuation) {
        ((DisabledCustomAuth) m((A5.d_2) continuation)).q(w_2.a);
        // It returns null straight away without suspending, so callers always get no token.
        return null;
    }

    @Override
    public final Object q(Object obj) {
        B5.a_2 coroutineSingletons = B5.a_2.COROUTINE_SUSPENDED;
        E_2.b(obj);
        return null;
    }
}
