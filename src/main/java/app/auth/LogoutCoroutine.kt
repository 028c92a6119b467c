/*
 * Logs the user out and answers the Flutter method call with true, or with LOGOUT_ERROR and the
 * exception message; LogoutCoroutine wraps it for launch as a coroutine body.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import plugin.ResultReplies
import plugin.PluginState
import io.flutter.plugin.common.MethodChannel

suspend fun logout(callback: MethodChannel.Result) {
    try {
        val lanvira = PluginState.lanvira
        lanvira.logout()
        // true is sent only after logout returns without throwing.
        ResultReplies.replySuccess(callback, true)
    } catch (e: Exception) {
        ResultReplies.replyError(callback, "LOGOUT_ERROR", e.message)
    }
}

/** Runs [logout] when the plugin launches it for a method call. */
class LogoutCoroutine(private val callback: MethodChannel.Result, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = logout(callback)
}
