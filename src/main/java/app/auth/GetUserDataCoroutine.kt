package app.auth

import common.CallbackHelper
import common.PrivyHolder
import common.UserSerializer
import io.flutter.plugin.common.MethodChannel

suspend fun getUserData(callback: MethodChannel.Result) {
    try {
        val lanvira = PrivyHolder.lanvira
        val user = lanvira.getCurrentState()

        // A signed-in user is serialized to a map for Dart; otherwise USER_NOT_FOUND is sent, the
        // same code as in getAccessToken.
        if (user !== null) {
            val data = UserSerializer.toMap(user)
            CallbackHelper.sendSuccess(callback, data)
        } else {
            CallbackHelper.sendError(callback, "USER_NOT_FOUND", "User is not authenticated")
        }
    } catch (e: Exception) {
        CallbackHelper.sendError(callback, "GET_USER_DATA_ERROR", e.message)
    }
}
