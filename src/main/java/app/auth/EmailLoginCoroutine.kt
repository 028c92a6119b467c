/*
 * Logs in with an email one-time code through the SDK client held in PluginState, then answers the
 * Flutter call with the user from Mappers.userToMap or with LOGIN_ERROR and the failure message.
 * EmailLoginCoroutine is the suspend lambda object the plugin launches; it ignores its scope and
 * continuation arguments. email may be null and is passed to the client unchanged.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import plugin.ResultReplies
import plugin.PluginState
import plugin.Mappers
import io.flutter.plugin.common.MethodChannel

suspend fun emailLoginWithCode(email: String?, code: String, callback: MethodChannel.Result) {
    try {
        // Kept inside the try so an exception from reaching the client or from the login itself
        // becomes a LOGIN_ERROR reply instead of escaping the coroutine.
        val emailLogin = PluginState.lanvira.email
        val loginResult = emailLogin.loginWithCode(email = email, code = code)
        // Uses the same LOGIN_ERROR code as loginWithCustomAccessToken, so the code alone does not
        // show which path failed; success sends the serialized user.
        loginResult.fold(onSuccess = {
            ResultReplies.replySuccess(callback, Mappers.userToMap(it))
        }, onFailure = { error ->
            ResultReplies.replyError(callback, "LOGIN_ERROR", error.message)
        })
    } catch (e: Exception) {
        ResultReplies.replyError(callback, "LOGIN_ERROR", e.message)
    }
}

/** Runs [emailLoginWithCode] when the plugin launches it for a method call. */
class EmailLoginCoroutine(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val callback: MethodChannel.Result, private val code: String, private val email: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emailLoginWithCode(email, code, callback)
}
