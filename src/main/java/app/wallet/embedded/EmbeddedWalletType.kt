package app.wallet.embedded

/** Where an embedded wallet's keys live: in the iframe (Legacy) or with the wallet API (Unified). */
enum class EmbeddedWalletType {
    Legacy,
    Unified,
}
