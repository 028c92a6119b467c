/*
 * Asks the SDK client to send a one-time code to an email, then answers the Flutter call with true
 * or with SEND_OTP_ERROR. EmailSendCodeCoroutine is the suspend lambda object the plugin launches
 * with the email and the reply handle.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import plugin.ResultReplies
import plugin.PluginState
import io.flutter.plugin.common.MethodChannel

suspend fun emailSendCode(email: String, callback: MethodChannel.Result) {
    try {
        // Exceptions from reaching the client or from sending are caught below. They are reported
        // with the same SEND_OTP_ERROR code as a failed Result, carrying only the message.
        val emailLogin = PluginState.lanvira.email
        val response = emailLogin.sendCode(email)
        // The success value is discarded: Dart only gets true, or SEND_OTP_ERROR with the failure
        // message.
        response.fold(onSuccess = {
            ResultReplies.replySuccess(callback, true)
        }, onFailure = { error ->
            ResultReplies.replyError(callback, "SEND_OTP_ERROR", error.message)
        })
    } catch (e: Exception) {
        ResultReplies.replyError(callback, "SEND_OTP_ERROR", e.message)
    }
}

/** Runs [emailSendCode] when the plugin launches it for a method call. */
class EmailSendCodeCoroutine(private val email: String, private val callback: MethodChannel.Result, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emailSendCode(email, callback)
}
