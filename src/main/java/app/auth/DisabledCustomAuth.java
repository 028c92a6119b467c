/*
 * Serves as the token provider when custom auth is off. Each invocation runs a fresh copy and
 * returns null, so the SDK never receives a token.
 */
package app.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/** Token provider used when custom auth is disabled; it always yields no token. */
public final class DisabledCustomAuth extends SuspendLambda implements Function1<Object, Object> {

    public DisabledCustomAuth(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each run gets its own instance, with arity 1, bound to the caller's continuation.
        return new DisabledCustomAuth(1, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        ((DisabledCustomAuth) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // The answer is null whatever invokeSuspend returns.
        return null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here; otherwise there is nothing to do.
        ResultKt.throwOnFailure(result);
        return null;
    }
}
