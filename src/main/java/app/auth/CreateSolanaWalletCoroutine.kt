/*
 * Creates a Solana wallet for the signed-in user and answers a Flutter method call with either the
 * mapped wallet or an error code. It follows the same order as the EVM path: read the current
 * user, create the wallet through that user, then fold the outcome into a reply. The class wraps
 * the call so the plugin can launch it as a coroutine.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import io.flutter.plugin.common.MethodChannel
import plugin.Mappers
import plugin.PluginState
import plugin.ResultReplies

internal suspend fun createSolanaWallet(callback: MethodChannel.Result, allowAdditional: Boolean) {
    try {
        val user = PluginState.lanvira.getCurrentState()
        if (user == null) {
            ResultReplies.replyError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            return
        }

        // Failures share WALLET_CREATION_ERROR with the EVM path.
        user.createSolanaWallet(allowAdditional = allowAdditional).fold(
            onSuccess = { wallet ->
                val data = Mappers.solanaWalletToMap(wallet)
                ResultReplies.replySuccess(callback, data)
            },
            onFailure = { error ->
                ResultReplies.replyError(callback, "WALLET_CREATION_ERROR", error.message, null)
            }
        )
    } catch (e: Exception) {
        // Exceptions raised outside the fold, such as from the user lookup, reply with the same
        // code as a failed creation.
        ResultReplies.replyError(callback, "WALLET_CREATION_ERROR", e.message, null)
    }
}

/** Runs [createSolanaWallet] when the plugin launches it for a method call. */
class CreateSolanaWalletCoroutine(private val callback: MethodChannel.Result, private val allowAdditional: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = createSolanaWallet(callback, allowAdditional)
}
