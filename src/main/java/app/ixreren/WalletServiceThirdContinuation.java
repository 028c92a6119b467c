package app.ixreren;

import auth.model.EmbeddedWalletAccount;

public final class WalletServiceThirdContinuation extends C5.c_2 {
    public Object savedValue;
    public String address;
    public EmbeddedWalletAccount account;
    public e6.d_2 lock;
    public Object result;
    public int label;
    public final WebViewIxreRen this$0;

    /**
     * Continuation for WebViewIxreRen.connectWallet. savedValue, address, account and lock
     * are stored on this object between re-entries.
     */
    public WalletServiceThirdContinuation(WebViewIxreRen connector, C5.c_2 completion) {
        super(completion);
        this.this$0 = connector;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        // Sets the sign bit of label without clearing the other bits. connectWallet is re-entered
        // with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.connectWallet(null, null, this);
        return outcome == B5.a_2.COROUTINE_SUSPENDED ? outcome : new w5.j_2(outcome);
    }
}
