package app.ixreren;

import app.wallet.embedded.EmbeddedWalletPayload;
import rpc.RpcRequest;

/**
 * Resumption state for sendRpcRequest. q passes itself first and nulls for the rest, so that
 * method must read its inputs from these fields when resumed.
 */
public final class WalletRepositoryFirstContinuation extends C5.c_2 {
    public WalletRpcHandler repository;
    public EmbeddedWalletPayload payload;
    public RpcRequest request;
    public int label;
    public final WalletRpcHandler owner;

    public WalletRepositoryFirstContinuation(WalletRpcHandler owner, C5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object value) {
        this.result = value;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.sendRpcRequest(this, null, null, null);
        if (result == B5.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new w5.j_2(result);
    }

    public Object result;
}
