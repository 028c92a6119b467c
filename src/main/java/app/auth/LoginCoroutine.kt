package app.auth

import common.CallbackHelper
import common.PrivyHolder
import common.UserSerializer
import io.flutter.plugin.common.MethodChannel

suspend fun login(callback: MethodChannel.Result) {
    try {
        val userApi = PrivyHolder.lanvira.userApi
        val result = userApi.loadUser()
        // A failed Result and a thrown exception both reach Dart as LOGIN_ERROR; success sends the
        // serialized user.
        result.fold(onSuccess = {
            CallbackHelper.sendSuccess(callback, UserSerializer.toMap(it))
        }, onFailure = { error ->
            CallbackHelper.sendError(callback, "LOGIN_ERROR", error.message)
        })
    } catch (e: Exception) {
        CallbackHelper.sendError(callback, "LOGIN_ERROR", e.message)
    }
}
