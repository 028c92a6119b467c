/*
 * Stores what performSolanaRpc needs to continue after suspending: the payload, handler and
 * request, the label and the resumed value. invokeSuspend records the value, flags the label and
 * re-enters the method on owner through the RpcHandler interface.
 */
package app.ixreren;

import app.util.ResultBoxing;
import app.wallet.embedded.EmbeddedWalletDetails;
import app.wallet.rpc.RpcHandler;
import app.wallet.rpc.SolanaRpcRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for performSolanaRpc. invokeSuspend passes three nulls plus itself, so payload
 * and request must be restored from these fields on resumption.
 */
public final class PerformSolanaRpcContinuation extends ContinuationImpl {
    public EmbeddedWalletDetails payload;
    public WalletRpcHandler handler;
    public SolanaRpcRequest request;
    public int label;
    public final WalletRpcHandler owner;
    /**
     * Set from each resume value before the re-entry reads it.
     */
    public Object result;

    public PerformSolanaRpcContinuation(WalletRpcHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object result = ((RpcHandler) this.owner).performSolanaRpc(null, null, null, this);
        // COROUTINE_SUSPENDED goes back to the caller as is; any other outcome is boxed by
        // ResultBoxing.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBoxing.box(result);
    }
}
