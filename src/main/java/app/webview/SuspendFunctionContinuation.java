package app.webview;

import app.auth.wallet.ReadinessGate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of one suspended ReadinessGate.await call. invokeSuspend stores the resumed value
 * in result, then calls await again with this object.
 */
public final class SuspendFunctionContinuation extends ContinuationImpl {
    public ReadinessGate savedGate;
    public Object result;
    public int label;
    public final ReadinessGate gate;

    public SuspendFunctionContinuation(ReadinessGate readinessGate, Continuation completion) {
        super(completion);
        this.gate = readinessGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.gate.await(this);
    }
}
