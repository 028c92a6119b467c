package app.ixreren;

import auth.model.AuthSession;

public final class WalletServiceSecondContinuation extends C5.c_2 {
    public AuthSession session;
    public Object result;
    public int label;
    public final WebViewIxreRen this$0;

    /**
     * Continuation for WebViewIxreRen.connectCurrentUser. session is stored on this object
     * alongside result and label.
     */
    public WalletServiceSecondContinuation(WebViewIxreRen connector, C5.c_2 completion) {
        super(completion);
        this.this$0 = connector;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        // Marks label with the sign bit and keeps its lower bits, then re-enters
        // connectCurrentUser with this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.connectCurrentUser(this);
        return outcome == B5.a_2.COROUTINE_SUSPENDED ? outcome : new w5.j_2(outcome);
    }
}
