package app.auth

import channel.ResultCallback
import plugin.Mappers
import plugin.PluginState
import plugin.ResultReplies

internal suspend fun loginWithPassword(username: String, password: String, callback: ResultCallback) {

    try {
        val result =
            PluginState.lanvira.otp.login(username, password)
        // Both a failed Result and a thrown exception reply LOGIN_ERROR with the message only, so
        // callers see one code either way.
        result.fold(
            onSuccess = { user ->
                val data = Mappers.userToMap(user)

                ResultReplies.replySuccess(callback, data)
            },
            onFailure = { error ->
                ResultReplies.replyError(callback, "LOGIN_ERROR", error.message, null)
            }
        )

    } catch (e: Exception) {
        ResultReplies.replyError(callback, "LOGIN_ERROR", e.message, null)
    }
}
