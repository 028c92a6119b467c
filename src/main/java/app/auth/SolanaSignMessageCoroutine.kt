/*
 * Signs a message with one of the signed-in user's Solana wallets and answers the Flutter method
 * call with the signature. The steps run in order: check the user, find the wallet by address,
 * sign the message, then fold the outcome into a reply. Unlike the other wrappers, this class
 * takes the continuation as its first constructor argument.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import io.flutter.plugin.common.MethodChannel
import plugin.PluginState
import plugin.ResultReplies

internal suspend fun solanaSignMessage(callback: MethodChannel.Result, message: String, address: String) {
    try {
        val user = PluginState.lanvira.getCurrentState()
        if (user == null) {
            ResultReplies.replyError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            return
        }

        // The first wallet whose address exactly equals the given string is the one that signs.
        val wallet =
            user.getSolanaWallets().find { it.address == address }
        if (wallet == null) {
            ResultReplies.replyError(callback, "WALLET_NOT_FOUND", "No Solana wallet found for the user.", null)
            return
        }

        // The signature goes into the reply as the signer returned it, with no mapping step.
        wallet.signer.signMessage(message).fold(
            onSuccess = { signature ->
                ResultReplies.replySuccess(callback, signature)
            },
            onFailure = { error ->
                ResultReplies.replyError(callback, "SOLANA_SIGN_MESSAGE_ERROR", error.message, null)
            }
        )

    } catch (e: Exception) {
        ResultReplies.replyError(callback, "SOLANA_SIGN_MESSAGE_ERROR", e.message, null)
    }
}

/** Runs [solanaSignMessage] when the plugin launches it for a method call. */
class SolanaSignMessageCoroutine(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val callback: MethodChannel.Result, private val message: String, private val walletAddress: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = solanaSignMessage(callback, message, walletAddress)
}
