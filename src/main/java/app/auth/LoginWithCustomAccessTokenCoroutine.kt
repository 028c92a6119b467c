/*
 * Logs in with a custom access token through the SDK client, then answers the Flutter call with
 * the mapped user or with LOGIN_ERROR. The method call passes no token: loginWithCustomAccessToken
 * takes no arguments, so the token comes from whatever source the client holds.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import plugin.ResultReplies
import plugin.PluginState
import plugin.Mappers
import io.flutter.plugin.common.MethodChannel

suspend fun loginWithCustomAccessToken(callback: MethodChannel.Result) {
    try {
        // Inside the try, so an exception from reaching the client is reported the same way as a
        // failed login.
        val customAuth = PluginState.lanvira.customAuth
        val result = customAuth.loginWithCustomAccessToken()
        // A failed Result and a thrown exception both reach Dart as LOGIN_ERROR; success sends the
        // serialized user.
        result.fold(onSuccess = {
            ResultReplies.replySuccess(callback, Mappers.userToMap(it))
        }, onFailure = { error ->
            ResultReplies.replyError(callback, "LOGIN_ERROR", error.message)
        })
    } catch (e: Exception) {
        ResultReplies.replyError(callback, "LOGIN_ERROR", e.message)
    }
}

/** Runs [loginWithCustomAccessToken] when the plugin launches it for a method call. */
class LoginWithCustomAccessTokenCoroutine(private val callback: MethodChannel.Result, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loginWithCustomAccessToken(callback)
}
