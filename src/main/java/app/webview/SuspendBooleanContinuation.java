package app.webview;

import app.auth.wallet.ReadinessGate;

/**
 * Keeps the state of one suspended ReadinessGate.awaitBoolean call. q records the resumed value
 * and calls awaitBoolean again, always passing false.
 */
public final class SuspendBooleanContinuation extends C5.c_2 {
    public ReadinessGate savedGate;
    public e6.d_2 savedValue;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final ReadinessGate gate;

    public SuspendBooleanContinuation(ReadinessGate readinessGate, C5.c_2 completion) {
        super(completion);
        this.gate = readinessGate;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.gate.awaitBoolean(false, this);
    }
}
