/*
 * Reacts to each auth status the bridge passes in, acting as a suspending function of one status.
 * invoke builds a fresh instance through create, stores the status in it, and runs invokeSuspend
 * once directly. The body never suspends: launch only starts AuthEventCollector and returns, and
 * setting the flow value is immediate.
 */
package app.ixreren;

import auth.model.AuthStatus;
import auth.model.Authenticated;
import auth.model.Unauthenticated;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each AuthStatus gets its own reaction. Authenticated starts an AuthEventCollector in the
 * bridge's scope, and Unauthenticated forces the connection state to Disconnected.
 */
public final class AuthStatusLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final WebViewIxreRen bridge;
    /**
     * Set only by create, before invokeSuspend reads it.
     */
    public Object authState;

    public AuthStatusLambda(WebViewIxreRen webViewIxreRen, Continuation completion) {
        // Arity 2 covers the status and the continuation.
        super(2, completion);
        this.bridge = webViewIxreRen;
    }

    @Override
    public final Object invoke(Object authStatusValue, Continuation<? super Unit> completion) {
        AuthStatus authStatus = (AuthStatus) authStatusValue;
        // Each status runs in a fresh lambda built by create, so its authState is never shared
        // with this instance.
        AuthStatusLambda lambda = (AuthStatusLambda) create(authStatus, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs directly and its result is dropped, so invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object authState, Continuation completion) {
        AuthStatusLambda lambda = new AuthStatusLambda(this.bridge, completion);
        lambda.authState = authState;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the value passed in is a failed Result. invoke always passes Unit, so this
        // matters only when resumed with an error.
        ResultKt.throwOnFailure(value);
        AuthStatus authStatus = (AuthStatus) this.authState;
        if (authStatus instanceof Authenticated) {
            this.bridge.getClass();
            // launch returns at once. The collector runs in the bridge's scope, so it keeps going
            // after this lambda finishes.
            BuildersKt.launch(this.bridge.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthEventCollector(this.bridge));
        } else if (authStatus instanceof Unauthenticated) {
            this.bridge.getLogger().log("User is unauthenticated. Disconnecting wallet.");
            MutableStateFlow state = this.bridge.getConnectionState();
            Disconnected disconnected = Disconnected.INSTANCE;
            state.getClass();
            // A StateFlow emits only on change, so setting Disconnected when it is already
            // Disconnected does not notify collectors again.
            state.setValue(disconnected);
        }
        // A status that is neither Authenticated nor Unauthenticated leaves the connection state
        // untouched.
        return Unit.INSTANCE;
    }
}
