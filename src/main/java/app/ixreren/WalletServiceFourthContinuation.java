package app.ixreren;

import auth.model.EmbeddedWalletAccount;

public final class WalletServiceFourthContinuation extends C5.c_2 {
    public WebViewIxreRen connector;
    public String address;
    public EmbeddedWalletAccount account;
    public boolean isRetry;
    public Object result;
    public int label;
    public final WebViewIxreRen this$0;

    /**
     * Continuation for WebViewIxreRen.attemptConnect. connector, address, account and
     * isRetry are stored here across re-entries.
     */
    public WalletServiceFourthContinuation(WebViewIxreRen connector, C5.c_2 completion) {
        super(completion);
        this.this$0 = connector;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and keeps the other bits. attemptConnect is re-entered with
        // null, null and false plus this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.attemptConnect(null, null, false, this);
        // A suspension marker passes through unwrapped. Other outcomes are wrapped in w5.j_2.
        return outcome == B5.a_2.COROUTINE_SUSPENDED ? outcome : new w5.j_2(outcome);
    }
}
