/*
 * Signs a Solana message through the embedded wallet manager and returns only the signature
 * string.
 */
package app.solana

import app.core.Logger
import app.wallet.embedded.EmbeddedWalletDetails
import app.wallet.embedded.EmbeddedWalletManager
import app.wallet.rpc.SolanaRpcRequest as SolanaSignRequest

/**
 * Handles signing of Solana messages.
 */
internal class SolanaMessageSigner(
  private val embeddedWalletDetails: EmbeddedWalletDetails,
  private val embeddedWalletManager: EmbeddedWalletManager,
  private val logger: Logger,
) {
  suspend fun signMessage(message: String): Result<String> {
    logger.log("Solana sign message request! message: $message")
    // A failed Result passes through map unchanged; a successful one is reduced to the signature
    // of the response.
    return embeddedWalletManager.signSolanaMessage(embeddedWalletDetails, SolanaSignRequest(message))
      .map { it.signature }
  }
}
