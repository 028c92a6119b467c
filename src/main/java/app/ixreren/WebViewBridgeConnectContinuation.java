package app.ixreren;

import auth.model.EmbeddedWalletAccount;

/**
 * Resumption state for recoverAndConnect. q passes nulls for the first two arguments, so that
 * method must take its inputs from these fields on resumption.
 */
public final class WebViewBridgeConnectContinuation extends C5.c_2 {
    public String address;
    public WebViewIxreRen bridge;
    public int label;
    public final WebViewIxreRen owner;
    public EmbeddedWalletAccount state;
    public Object result;

    public WebViewBridgeConnectContinuation(WebViewIxreRen owner, C5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object value) {
        this.result = value;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.recoverAndConnect(null, null, this);
        if (result == B5.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new w5.j_2(result);
    }
}
