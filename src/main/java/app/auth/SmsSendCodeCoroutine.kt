/*
 * Sends an SMS one-time code through the SDK client, then answers the Flutter call with true or
 * with SEND_OTP_ERROR. SmsSendCodeCoroutine is the suspend lambda object the plugin launches with
 * the phone number and the reply handle; it ignores its scope and continuation.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import io.flutter.plugin.common.MethodChannel
import plugin.PluginState
import plugin.ResultReplies

internal suspend fun smsSendCode(phoneNumber: String, callback: MethodChannel.Result) {
    try {
        // The client's Result is folded directly: a success value is dropped, and a failure sends
        // its message with null details.
        PluginState.lanvira.sms.sendCode(phoneNumber).fold(
            onSuccess = {
                ResultReplies.replySuccess(callback, true)
            },
            onFailure = { error ->
                ResultReplies.replyError(callback, "SEND_OTP_ERROR", error.message, null)
            }
        )
    } catch (e: Exception) {
        // Unlike the Result failure branch, the thrown exception itself is passed as the error
        // details.
        ResultReplies.replyError(callback, "SEND_OTP_ERROR", e.message, e)
    }
}

/** Runs [smsSendCode] when the plugin launches it for a method call. */
class SmsSendCodeCoroutine(private val phoneNumber: String, private val callback: MethodChannel.Result, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = smsSendCode(phoneNumber, callback)
}
