/*
 * Keeps the suspended state of WebViewIxreRen.connect between suspension points, together with the
 * resumed value and the step label. Each resume runs invokeSuspend, which stores the value, flags
 * the label and calls connect again. The arguments on that call carry nothing, so the resumed step
 * relies on the fields saved here.
 */
package app.ixreren;

import app.util.ResultBoxing;
import auth.model.EmbeddedWalletAccount;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public WebViewIxreRen connector;
    public String address;
    public EmbeddedWalletAccount account;
    public boolean isRetry;
    public Object result;
    public int label;
    public final WebViewIxreRen this$0;

    /**
     * Continuation for WebViewIxreRen.connect. connector, address, account and
     * isRetry are stored here across re-entries.
     */
    public ConnectContinuation(WebViewIxreRen connector, Continuation completion) {
        // completion supplies the coroutine context and is resumed with connect's final result.
        super(completion);
        this.this$0 = connector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The resumed value is kept so that connect can read it after re-entry.
        this.result = $result;
        // Sets the sign bit of label and keeps the other bits. connect is re-entered with
        // null, null and false plus this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.connect(null, null, false, this);
        // A suspension marker passes through unwrapped. Other outcomes are wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxing.box(outcome);
    }
}
