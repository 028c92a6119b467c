/*
 * Carries recover's locals across a suspension: the address, the bridge, the account and the
 * label, plus the value the call resumed with. Each resume re-enters owner.recover with this
 * object as the continuation.
 */
package app.ixreren;

import app.util.ResultBoxing;
import auth.model.EmbeddedWalletAccount;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for recover. invokeSuspend passes nulls for the first two arguments, so that
 * method must take its inputs from these fields on resumption.
 */
public final class RecoverContinuation extends ContinuationImpl {
    public String address;
    public WebViewIxreRen bridge;
    public int label;
    public final WebViewIxreRen owner;
    public EmbeddedWalletAccount account;
    /**
     * Filled by invokeSuspend just before recover is re-entered.
     */
    public Object result;

    public RecoverContinuation(WebViewIxreRen owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.recover(null, null, this);
        // A suspension marker is returned unboxed; a finished outcome is boxed as a Result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBoxing.box(result);
    }
}
