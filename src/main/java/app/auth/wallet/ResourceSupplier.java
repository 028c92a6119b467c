package app.auth.wallet;

import kotlin.jvm.functions.Function0;

/**
 * index chooses the list invoke() returns. Only 0 selects Solana, so every other value, negative
 * ones included, yields Ethereum.
 */
public final class ResourceSupplier implements Function0 {
    public final int index;
    public final AuthenticatedUser repository;

    public ResourceSupplier(AuthenticatedUser authRepository, int i) {
        this.index = i;
        this.repository = authRepository;
    }

    // Index 0 yields the Solana wallets, any other index the Ethereum wallets.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.repository.getSolanaWallets();
            default:
                return this.repository.getEthereumWallets();
        }
    }
}
