package app.auth

import common.CallbackHelper
import common.PrivyHolder
import common.UserSerializer
import io.flutter.plugin.common.MethodChannel

suspend fun loginWithCredentials(email: String, password: String, callback: MethodChannel.Result) {
    try {
        val authApi = PrivyHolder.lanvira.authApi
        val loginResult = authApi.loginWithCredentials(email = email, password = password)
        // Uses the same LOGIN_ERROR code as login, so the code alone does not show which path
        // failed; success sends the serialized user.
        loginResult.fold(onSuccess = {
            CallbackHelper.sendSuccess(callback, UserSerializer.toMap(it))
        }, onFailure = { error ->
            CallbackHelper.sendError(callback, "LOGIN_ERROR", error.message)
        })
    } catch (e: Exception) {
        CallbackHelper.sendError(callback, "LOGIN_ERROR", e.message)
    }
}
