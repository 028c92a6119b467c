package app.wallet.embedded

/**
 * What the iframe needs to reach an embedded wallet (its chain, HD index and entropy), and the
 * wallet's id and default chain for the wallet API.
 */
data class EmbeddedWalletDetails(
    @JvmField val address: String,
    @JvmField val chainType: String,
    @JvmField val hdWalletIndex: Int,
    @JvmField val entropy: EntropyDetails,
    @JvmField val walletId: String? = null,
    @JvmField val defaultChainId: String? = null,
    @JvmField val walletVersion: String? = null,
)

/** The entropy the wallet derives from: the primary wallet's address and the chain it is on. */
data class EntropyDetails(
    @JvmField val entropyId: String,
    @JvmField val entropyIdVerifier: String,
)
