package util

import app.core.AppContext
import app.extensions.primaryEmbeddedWallet
import app.extensions.toEmbeddedWallet
import app.wallet.embedded.EmbeddedWalletDetails
import auth.model.EmbeddedWalletAccount
import auth.model.LinkedAccount

fun AppContext.logMessage(message: String) = error(message)

fun logError(logger: AppContext, message: String) = logger.error(message)

/** The embedded wallet the user's wallets derive from, if any. */
fun List<LinkedAccount>.findEmbeddedWallet(): EmbeddedWalletAccount? = primaryEmbeddedWallet()

fun EmbeddedWalletAccount.toEmbeddedWalletRequest(primaryWallet: EmbeddedWalletAccount): EmbeddedWalletDetails =
    toEmbeddedWallet(primaryWallet)
