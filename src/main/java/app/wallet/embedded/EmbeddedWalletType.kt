/*
 * Classifies an embedded wallet from its stored version and id; of("lanvira-v2", "w1") gives
 * Unified, while of("lanvira-v2", null) gives Legacy because the id is missing.
 */
package app.wallet.embedded

/** Where an embedded wallet's keys live: in the iframe (Legacy) or with the wallet API (Unified). */
enum class EmbeddedWalletType {
    Legacy,
    Unified;

    companion object {
        /**
         * Only the v2 version string together with a non-null id counts as Unified; any other
         * combination, including a null version, is treated as Legacy.
         */
        fun of(walletVersion: String?, walletId: String?): EmbeddedWalletType =
            if (walletVersion == "lanvira-v2" && walletId != null) Unified else Legacy
    }
}
