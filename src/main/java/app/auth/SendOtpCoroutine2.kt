package app.auth

import channel.ResultCallback
import plugin.PluginState
import plugin.ResultReplies

internal suspend fun sendOtp(phoneNumber: String, callback: ResultCallback) {
    try {
        PluginState.lanvira.otp.sendCode(phoneNumber).fold(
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
