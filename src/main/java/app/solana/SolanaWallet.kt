/*
 * Exposes one embedded Solana wallet. The address is read at construction, while the signer comes
 * from sessionFactory on first access and is then cached.
 */
package app.solana

import app.wallet.embedded.EmbeddedWalletDetails

/** One of the user's embedded Solana wallets. */
class SolanaWallet(
    private val details: EmbeddedWalletDetails,
    private val sessionFactory: (EmbeddedWalletDetails) -> Any?,
) {
    val address: String = details.address

    /** Signs messages with this wallet; built on first use. */
    internal val signer: SolanaMessageSigner by lazy { sessionFactory(details) as SolanaMessageSigner }
}
