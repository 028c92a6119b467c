package app.ixreren;

import auth.model.AuthStatus;
import auth.model.Authenticated;
import auth.model.Unauthenticated;

/**
 * Each AuthStatus gets its own reaction. Authenticated starts an AuthEventCollector in the
 * bridge's scope, and Unauthenticated forces the connection state to Disconnected.
 */
public final class WebViewBridgeLambda extends C5.i implements K5.p_2 {
    public final WebViewIxreRen bridge;
    public Object authState;

    public WebViewBridgeLambda(WebViewIxreRen webViewIxreRen, A5.d_2 completion) {
        super(2, completion);
        this.bridge = webViewIxreRen;
    }

    @Override
    public final Object g(Object authStatusValue, Object completion) {
        AuthStatus authStatus = (AuthStatus) authStatusValue;
        // Each status runs in a fresh lambda built by n, so its authState is never shared with
        // this instance.
        WebViewBridgeLambda lambda = (WebViewBridgeLambda) n((A5.d_2) completion, authStatus);
        w5.w_2 unit = w5.w_2.a;
        lambda.q(unit);
        return unit;
    }

    @Override
    public final A5.d_2 n(A5.d_2 completion, Object authState) {
        WebViewBridgeLambda lambda = new WebViewBridgeLambda(this.bridge, completion);
        lambda.authState = authState;
        return lambda;
    }

    @Override
    public final Object q(Object value) {
        B5.a_2 coroutineSuspended = B5.a_2.COROUTINE_SUSPENDED;
        W1.E_2.b(value);
        AuthStatus authStatus = (AuthStatus) this.authState;
        if (authStatus instanceof Authenticated) {
            this.bridge.getClass();
            AuthEventCollector authEventCollector = new AuthEventCollector(this.bridge, null);
            W5.A_2.q(this.bridge.scope, null, null, authEventCollector, 3);
        } else if (authStatus instanceof Unauthenticated) {
            this.bridge.logger.log("User is unauthenticated. Disconnecting wallet.");
            Z5.J_2 state = this.bridge.connectionState;
            Disconnected disconnected = Disconnected.INSTANCE;
            state.getClass();
            state.g(null, disconnected);
        }
        // A status that is neither Authenticated nor Unauthenticated leaves the connection state
        // untouched.
        return w5.w_2.a;
    }
}
