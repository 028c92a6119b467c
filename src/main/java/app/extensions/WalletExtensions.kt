/*
 * Picks wallets out of a user's accounts and describes one embedded wallet for the iframe.
 * ethereumWallet and solanaWallet take the first account of their type. toEmbeddedWallet takes the
 * wallet from primaryEmbeddedWallet as its entropy source, so every wallet described with the same
 * primary wallet gets the same entropy id, its address, and the verifier that matches its chain.
 */
package app.extensions

import app.auth.wallet.AuthAccount
import app.wallet.embedded.EmbeddedWalletDetails
import app.wallet.embedded.EntropyDetails
import auth.model.EmbeddedEthereumWalletAccount
import auth.model.EmbeddedWalletAccount
import auth.model.LinkedAccount

/** The user's first embedded Ethereum wallet, as an API model. */
fun List<AuthAccount>.ethereumWallet(): app.auth.wallet.EmbeddedEthereumWalletAccount? =
    filterIsInstance<app.auth.wallet.EmbeddedEthereumWalletAccount>().firstOrNull()

/** The user's first embedded Solana wallet, as an API model. */
fun List<AuthAccount>.solanaWallet(): app.auth.wallet.EmbeddedSolanaWalletAccount? =
    filterIsInstance<app.auth.wallet.EmbeddedSolanaWalletAccount>().firstOrNull()

/**
 * The wallet the user's embedded wallets derive from: the Ethereum wallet at HD index 0, or else
 * the first wallet at index 0.
 */
fun List<LinkedAccount>.primaryEmbeddedWallet(): EmbeddedWalletAccount? {
    val rootWallets = filterIsInstance<EmbeddedWalletAccount>().filter { it.hdWalletIndex == 0 }
    // Example: roots [Solana at 0, Ethereum at 0] give the Ethereum wallet, roots [Solana at 0]
    // give that Solana wallet, and no wallet at index 0 gives null.
    return rootWallets.firstOrNull { it is EmbeddedEthereumWalletAccount } ?: rootWallets.firstOrNull()
}

/** What the iframe needs to reach this wallet, derived from the primary wallet. */
fun EmbeddedWalletAccount.toEmbeddedWallet(primaryWallet: EmbeddedWalletAccount): EmbeddedWalletDetails =
    EmbeddedWalletDetails(
        address = address,
        chainType = if (this is EmbeddedEthereumWalletAccount) "ethereum" else "solana",
        hdWalletIndex = hdWalletIndex,
        entropy = EntropyDetails(
            entropyId = primaryWallet.address,
            entropyIdVerifier = if (primaryWallet is EmbeddedEthereumWalletAccount) {
                "ethereum-address-verifier"
            } else {
                "solana-address-verifier"
            },
        ),
        walletId = id,
        defaultChainId = chainId,
        walletVersion = walletVersion,
    )
