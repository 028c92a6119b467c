/*
 * Answers a Flutter method call with the current user as a map, or with an error reply;
 * GetUserDataCoroutine wraps it for launch as a coroutine body.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import plugin.ResultReplies
import plugin.PluginState
import plugin.Mappers
import io.flutter.plugin.common.MethodChannel

suspend fun getUserData(callback: MethodChannel.Result) {
    try {
        val lanvira = PluginState.lanvira
        val user = lanvira.getCurrentState()

        // !== compares references, which for a null check behaves like !=.
        if (user !== null) {
            val data = Mappers.userToMap(user)
            ResultReplies.replySuccess(callback, data)
        } else {
            ResultReplies.replyError(callback, "USER_NOT_FOUND", "User is not authenticated")
        }
    } catch (e: Exception) {
        // Any exception, including one from Mappers.userToMap, replies GET_USER_DATA_ERROR rather
        // than USER_NOT_FOUND.
        ResultReplies.replyError(callback, "GET_USER_DATA_ERROR", e.message)
    }
}

/** Runs [getUserData] when the plugin launches it for a method call. */
class GetUserDataCoroutine(private val callback: MethodChannel.Result, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getUserData(callback)
}
