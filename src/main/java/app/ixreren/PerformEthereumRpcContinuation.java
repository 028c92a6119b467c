/*
 * Keeps performEthereumRpc's state across a suspension: the saved handler, payload and request,
 * the state label and the last resumed value. When resumed, invokeSuspend stores the value and
 * calls the method again on owner through RpcHandler.
 */
package app.ixreren;

import app.util.ResultBoxing;
import app.wallet.embedded.EmbeddedWalletDetails;
import app.wallet.rpc.RpcHandler;
import app.wallet.rpc.RpcRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for performEthereumRpc. invokeSuspend passes nulls first and itself last, so
 * that method must read its inputs from these fields when resumed.
 */
public final class PerformEthereumRpcContinuation extends ContinuationImpl {
    public WalletRpcHandler handler;
    public EmbeddedWalletDetails payload;
    public RpcRequest request;
    public int label;
    public final WalletRpcHandler owner;

    public PerformEthereumRpcContinuation(WalletRpcHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object result = ((RpcHandler) this.owner).performEthereumRpc(null, null, null, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // The suspension marker passes through unchanged; any finished outcome is boxed as a
            // Result.
            return result;
        }
        return ResultBoxing.box(result);
    }

    /**
     * Written by invokeSuspend before re-entry; holds the value the suspended call resumed with.
     */
    public Object result;
}
