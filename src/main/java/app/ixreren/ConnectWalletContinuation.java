/*
 * Keeps the suspended state of WebViewIxreRen.connectWallet, including a lock held across
 * suspension. Each resume runs invokeSuspend, which stores the incoming value and calls
 * connectWallet again with this object. The null arguments on that call carry nothing, so the
 * resumed step depends on the fields saved here.
 */
package app.ixreren;

import app.util.ResultBoxing;
import auth.model.EmbeddedWalletAccount;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ConnectWalletContinuation extends ContinuationImpl {
    public Object savedValue;
    public String address;
    public EmbeddedWalletAccount account;
    public Mutex lock;
    public Object result;
    public int label;
    public final WebViewIxreRen this$0;

    /**
     * Continuation for WebViewIxreRen.connectWallet. savedValue, address, account and lock
     * are stored on this object between re-entries.
     */
    public ConnectWalletContinuation(WebViewIxreRen connector, Continuation completion) {
        // completion provides the coroutine context and receives connectWallet's final result.
        super(completion);
        this.this$0 = connector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label without clearing the other bits. connectWallet is re-entered
        // with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.connectWallet(null, null, this);
        // The suspension marker is returned as it is, and any other outcome is wrapped.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxing.box(outcome);
    }
}
