package app.auth

import channel.ResultCallback
import plugin.Mappers
import plugin.PluginState
import plugin.ResultReplies

internal suspend fun createSolanaWallet(callback: ResultCallback, disableUI: Boolean) {
    try {
        val user = PluginState.lanvira.getCurrentState()
        // Each path sends exactly one reply; this return keeps the wallet step from also replying.
        if (user == null) {
            ResultReplies.replyError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            return
        }

        // Uses recoverWallet rather than createWallet; failures share WALLET_CREATION_ERROR with
        // the EVM path.
        user.recoverWallet(allowAdditional = disableUI).fold(
            onSuccess = { wallet ->
                val data = Mappers.solanaWalletToMap(wallet)
                ResultReplies.replySuccess(callback, data)
            },
            onFailure = { error ->
                ResultReplies.replyError(callback, "WALLET_CREATION_ERROR", error.message, null)
            }
        )
    } catch (e: Exception) {
        ResultReplies.replyError(callback, "WALLET_CREATION_ERROR", e.message, null)
    }
}
