/*
 * Creates an Ethereum wallet for the signed-in user and answers a Flutter method call with either
 * the mapped wallet or an error code. The class wraps the suspend function so the plugin can
 * launch it as a coroutine, carrying the call's result object and the flag.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import io.flutter.plugin.common.MethodChannel
import plugin.Mappers
import plugin.PluginState
import plugin.ResultReplies

internal suspend fun createEvmWallet(callback: MethodChannel.Result, allowAdditional: Boolean) {
    try {
        val user = PluginState.lanvira.getCurrentState()
        // A null current state is treated as no signed-in user, and returning here means no wallet
        // creation is attempted.
        if (user == null) {
            ResultReplies.replyError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            return
        }

        user.createEthereumWallet(allowAdditional = allowAdditional).fold(
            onSuccess = { wallet ->
                val data = Mappers.ethereumWalletToMap(wallet)
                ResultReplies.replySuccess(callback, data)
            },
            onFailure = { error ->
                // Reported on the callback directly, not through the reply helper.
                callback.error("WALLET_CREATION_ERROR", error.message, null)
            }
        )
    } catch (e: Exception) {
        // Anything thrown by the user lookup or by creation itself ends up here and gets the same
        // code as a failed creation.
        ResultReplies.replyError(callback, "WALLET_CREATION_ERROR", e.message, null)
    }
}

/** Runs [createEvmWallet] when the plugin launches it for a method call. */
class CreateEthereumWalletCoroutine(private val callback: MethodChannel.Result, private val allowAdditional: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = createEvmWallet(callback, allowAdditional)
}
