package app.auth.wallet;

/**
 * index chooses the list a() returns. Only 0 selects Solana, so every other value, negative ones
 * included, yields Ethereum.
 */
public final class ResourceSupplier implements K5.a_2 {
    public final int index;
    public final AuthRepository repository;

    public ResourceSupplier(AuthRepository authRepository, int i) {
        this.index = i;
        this.repository = authRepository;
    }

    // Index 0 yields the Solana wallets, any other index the Ethereum wallets.
    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                return this.repository.getSolanaWallets();
            default:
                return this.repository.getEthereumWallets();
        }
    }
}
