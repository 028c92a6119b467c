/*
 * Logs in with an SMS one-time code through the SDK client, then answers the Flutter call with the
 * user from Mappers.userToMap, or with LOGIN_ERROR and null details. SmsLoginCoroutine is the
 * suspend lambda object the plugin launches; it ignores its scope and continuation. phoneNumber
 * may be null and is passed to the client unchanged.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import io.flutter.plugin.common.MethodChannel
import plugin.Mappers
import plugin.PluginState
import plugin.ResultReplies

internal suspend fun smsLoginWithCode(phoneNumber: String?, code: String, callback: MethodChannel.Result) {

    try {
        val result =
            PluginState.lanvira.sms.loginWithCode(phoneNumber, code)
        // Both a failed Result and a thrown exception reply LOGIN_ERROR with the message only, so
        // callers see one code either way.
        result.fold(
            onSuccess = { user ->
                val data = Mappers.userToMap(user)

                ResultReplies.replySuccess(callback, data)
            },
            onFailure = { error ->
                ResultReplies.replyError(callback, "LOGIN_ERROR", error.message, null)
            }
        )

    } catch (e: Exception) {
        // Covers exceptions thrown before a Result exists, such as from reaching the client or
        // from the login call itself.
        ResultReplies.replyError(callback, "LOGIN_ERROR", e.message, null)
    }
}

/** Runs [smsLoginWithCode] when the plugin launches it for a method call. */
class SmsLoginCoroutine(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val callback: MethodChannel.Result, private val code: String, private val phoneNumber: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = smsLoginWithCode(phoneNumber, code, callback)
}
