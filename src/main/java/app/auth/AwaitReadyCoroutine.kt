package app.auth

import common.CallbackHelper
import common.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun awaitReady(callback: MethodChannel.Result) {
    try {
        val authManager = PrivyHolder.lanvira.authManager
        authManager.signalReady()
        // Dart receives null on success; any exception from signalReady is reported as
        // AWAIT_READY_ERROR.
        CallbackHelper.sendSuccess(callback, null)
    } catch (e: Exception) {
        CallbackHelper.sendError(callback, "AWAIT_READY_ERROR", e.message)
    }
}
