package app.webview;

import app.auth.wallet.ReadinessGate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Keeps the state of one suspended ReadinessGate.await call. invokeSuspend records the resumed
 * value and calls await again.
 */
public final class SuspendBooleanContinuation extends ContinuationImpl {
    public ReadinessGate savedGate;
    public Mutex savedValue;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final ReadinessGate gate;

    public SuspendBooleanContinuation(ReadinessGate readinessGate, Continuation completion) {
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
