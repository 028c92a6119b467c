package app.ixreren;

public final class WalletServiceFirstContinuation extends C5.c_2 {
    public Object result;
    public int label;
    public final WebViewIxreRen this$0;

    /**
     * Continuation for WebViewIxreRen.connectIfNeeded.
     */
    public WalletServiceFirstContinuation(WebViewIxreRen connector, C5.c_2 completion) {
        super(completion);
        this.this$0 = connector;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and keeps the other bits, then re-enters connectIfNeeded with
        // this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.connectIfNeeded(null, this);
        // A suspension marker is returned as is. Anything else is wrapped in w5.j_2.
        return outcome == B5.a_2.COROUTINE_SUSPENDED ? outcome : new w5.j_2(outcome);
    }
}
