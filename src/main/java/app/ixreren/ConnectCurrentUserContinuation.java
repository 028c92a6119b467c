/*
 * Keeps the suspended state of WebViewIxreRen.connectCurrentUser, including the session it was
 * working with. Each resume runs invokeSuspend, which records the incoming value and calls
 * connectCurrentUser again with this object, so the method picks up from the saved label.
 */
package app.ixreren;

import app.util.ResultBoxing;
import auth.model.AuthSession;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectCurrentUserContinuation extends ContinuationImpl {
    public AuthSession session;
    public Object result;
    public int label;
    public final WebViewIxreRen this$0;

    /**
     * Continuation for WebViewIxreRen.connectCurrentUser. session is stored on this object
     * alongside result and label.
     */
    public ConnectCurrentUserContinuation(WebViewIxreRen connector, Continuation completion) {
        // completion provides the coroutine context and receives connectCurrentUser's final
        // result.
        super(completion);
        this.this$0 = connector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks label with the sign bit and keeps its lower bits, then re-enters
        // connectCurrentUser with this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.connectCurrentUser(this);
        // The suspension marker passes through unchanged, and any other outcome is wrapped before
        // it is returned.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxing.box(outcome);
    }
}
