/*
 * Wraps one of AuthenticatedUser's two wallet getters as a function with no arguments. Code
 * holding the Function0 can fetch a wallet list later, and each invoke reads the list as it is at
 * that moment.
 */
package app.auth.wallet;

import kotlin.jvm.functions.Function0;

/**
 * index chooses the list invoke() returns. Only 0 selects Solana, so every other value, negative
 * ones included, yields Ethereum.
 */
public final class WalletListSupplier implements Function0 {
    public final int index;
    public final AuthenticatedUser user;

    /**
     * index is fixed when the object is built, so one instance always returns the same chain's
     * list.
     */
    public WalletListSupplier(AuthenticatedUser user, int index) {
        this.index = index;
        this.user = user;
    }

    // Index 0 yields the Solana wallets, any other index the Ethereum wallets.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.user.getSolanaWallets();
            default:
                return this.user.getEthereumWallets();
        }
    }
}
