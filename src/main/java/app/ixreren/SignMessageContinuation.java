/*
 * Lets WebViewSigner.signMessage pause and resume. It holds the resume value and a state label,
 * and each resume calls signMessage again on the same signer with a null argument and this
 * continuation.
 */
package app.ixreren;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignMessageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The signer whose signMessage is re-entered; fixed at construction and never replaced.
     */
    public final WebViewSigner this$0;

    /**
     * Continuation for WebViewSigner.signMessage. The resume value goes into result.
     */
    public SignMessageContinuation(WebViewSigner signer, Continuation completion) {
        super(completion);
        this.this$0 = signer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label, making it negative, and keeps the lower bits. signMessage
        // is then re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.signMessage(null, this);
        // A suspension marker is passed back unwrapped. Any other outcome is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxing.box(outcome);
    }
}
