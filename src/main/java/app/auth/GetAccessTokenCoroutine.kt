package app.auth

import common.CallbackHelper
import common.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun getAccessToken(callback: MethodChannel.Result) {
    try {
        val lanvira = PrivyHolder.lanvira
        val user = lanvira.getCurrentState()

        // No current user gets its own error code, so Dart can tell "not signed in" apart from a
        // refresh failure.
        if (user == null) {
            CallbackHelper.sendError(callback, "USER_NOT_FOUND", "User is not authenticated")
            return
        } else {
            val result = user.refreshToken()

            // Success passes the refreshToken result value straight to Dart.
            result.fold(onSuccess = {
                CallbackHelper.sendSuccess(callback, it)
            }, onFailure = { error ->
                CallbackHelper.sendError(callback, "GET_ACCESS_TOKEN_ERROR", error.message)
            })
        }

    } catch (e: Exception) {
        CallbackHelper.sendError(callback, "GET_ACCESS_TOKEN_ERROR", e.message)
    }
}
