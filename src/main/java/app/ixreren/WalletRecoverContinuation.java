package app.ixreren;

public final class WalletRecoverContinuation extends C5.c_2 {
    public Object result;
    public int label;
    public final WebViewSigner this$0;

    /**
     * Continuation for WebViewSigner.recoverWallet. The resume value goes into result.
     */
    public WalletRecoverContinuation(WebViewSigner signer, C5.c_2 completion) {
        super(completion);
        this.this$0 = signer;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        // Sets the sign bit of label, making it negative, and keeps the lower bits. recoverWallet
        // is then re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.recoverWallet(null, this);
        // A suspension marker is passed back unwrapped. Any other outcome is wrapped in w5.j_2.
        return outcome == B5.a_2.COROUTINE_SUSPENDED ? outcome : new w5.j_2(outcome);
    }
}
