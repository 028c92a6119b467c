package app.wallet.embedded

/** What the iframe needs to reach an embedded wallet: its chain, HD index and entropy. */
data class EmbeddedWalletDetails(
    @JvmField val address: String,
    @JvmField val chainType: String,
    @JvmField val hdWalletIndex: Int,
    @JvmField val entropy: EntropyDetails,
)

/** The entropy the wallet derives from: the primary wallet's address and the chain it is on. */
data class EntropyDetails(
    @JvmField val entropyId: String,
    @JvmField val entropyIdVerifier: String,
)
