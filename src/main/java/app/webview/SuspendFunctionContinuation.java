package app.webview;

import app.auth.wallet.ReadinessGate;

/**
 * Keeps the state of one suspended ReadinessGate.await call. q stores the resumed value in result,
 * then calls await again with this object.
 */
public final class SuspendFunctionContinuation extends C5.c_2 {
    public ReadinessGate savedGate;
    public Object result;
    public int label;
    public final ReadinessGate gate;

    public SuspendFunctionContinuation(ReadinessGate readinessGate, C5.c_2 completion) {
        super(completion);
        this.gate = readinessGate;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.gate.await(this);
    }
}
