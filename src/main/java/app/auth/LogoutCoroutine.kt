package app.auth

import common.CallbackHelper
import common.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun logout(callback: MethodChannel.Result) {
    try {
        val lanvira = PrivyHolder.lanvira
        lanvira.logout()
        // True is sent only after logout returns without throwing.
        CallbackHelper.sendSuccess(callback, true)
    } catch (e: Exception) {
        CallbackHelper.sendError(callback, "LOGOUT_ERROR", e.message)
    }
}
