package app.ixreren;

import app.solana.SolanaRpcRequest;
import app.wallet.embedded.EmbeddedWalletPayload;

/**
 * Resumption state for sendSolanaRpcRequest. q passes itself plus three nulls, so payload and
 * request must be restored from these fields on resumption.
 */
public final class WalletRepositorySecondContinuation extends C5.c_2 {
    public EmbeddedWalletPayload payload;
    public WalletRpcHandler repository;
    public SolanaRpcRequest request;
    public int label;
    public final WalletRpcHandler owner;
    public Object result;

    public WalletRepositorySecondContinuation(WalletRpcHandler owner, C5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object value) {
        this.result = value;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.sendSolanaRpcRequest(this, null, null, null);
        if (result == B5.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new w5.j_2(result);
    }
}
