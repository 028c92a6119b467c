package app.auth

import common.CallbackHelper
import common.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun sendOtp(phone: String, callback: MethodChannel.Result) {
    try {
        val authApi = PrivyHolder.lanvira.authApi
        val response = authApi.sendOtp(phone)
        // The success value is discarded: Dart only gets true, or SEND_OTP_ERROR with the failure
        // message.
        response.fold(onSuccess = {
            CallbackHelper.sendSuccess(callback, true)
        }, onFailure = { error ->
            CallbackHelper.sendError(callback, "SEND_OTP_ERROR", error.message)
        })
    } catch (e: Exception) {
        CallbackHelper.sendError(callback, "SEND_OTP_ERROR", e.message)
    }
}
