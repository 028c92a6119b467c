/*
 * Answers a Flutter method call with a fresh access token for the current user, or an error reply;
 * GetAccessTokenCoroutine wraps it for launch as a coroutine body.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import plugin.ResultReplies
import plugin.PluginState
import io.flutter.plugin.common.MethodChannel

suspend fun getAccessToken(callback: MethodChannel.Result) {
    try {
        val lanvira = PluginState.lanvira
        val user = lanvira.getCurrentState()

        // With no current user, it replies USER_NOT_FOUND and returns before any refresh is tried.
        if (user == null) {
            ResultReplies.replyError(callback, "USER_NOT_FOUND", "User is not authenticated")
            return
        } else {
            val result = user.refreshToken()

            // refreshToken returns a Result: success replies with its value, failure replies
            // GET_ACCESS_TOKEN_ERROR with the error's message.
            result.fold(onSuccess = {
                ResultReplies.replySuccess(callback, it)
            }, onFailure = { error ->
                ResultReplies.replyError(callback, "GET_ACCESS_TOKEN_ERROR", error.message)
            })
        }

    } catch (e: Exception) {
        // Exceptions thrown outside the Result get the same error code.
        ResultReplies.replyError(callback, "GET_ACCESS_TOKEN_ERROR", e.message)
    }
}

/** Runs [getAccessToken] when the plugin launches it for a method call. */
class GetAccessTokenCoroutine(private val callback: MethodChannel.Result, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getAccessToken(callback)
}
