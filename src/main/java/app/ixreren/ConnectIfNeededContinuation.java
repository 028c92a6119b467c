/*
 * Keeps the suspended state of WebViewIxreRen.connectIfNeeded: only the resumed value and the step
 * label. Each resume runs invokeSuspend, which stores the value and calls connectIfNeeded again
 * with this object and a null first argument.
 */
package app.ixreren;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectIfNeededContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WebViewIxreRen this$0;

    /**
     * Continuation for WebViewIxreRen.connectIfNeeded.
     */
    public ConnectIfNeededContinuation(WebViewIxreRen connector, Continuation completion) {
        // completion supplies the coroutine context and is resumed with connectIfNeeded's final
        // result.
        super(completion);
        this.this$0 = connector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and keeps the other bits, then re-enters connectIfNeeded with
        // this object.
        this.label |= Integer.MIN_VALUE;
        // The null argument carries nothing on resume, so the resumed step depends only on this
        // object's state.
        Object outcome = this.this$0.connectIfNeeded(null, this);
        // A suspension marker is returned as is. Anything else is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxing.box(outcome);
    }
}
