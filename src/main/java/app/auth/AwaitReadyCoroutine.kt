/*
 * Signals the auth manager as ready and answers the Flutter method call with null, or with
 * AWAIT_READY_ERROR on an exception; AwaitReadyCoroutine wraps this for launch as a coroutine
 * body.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import plugin.ResultReplies
import plugin.PluginState
import io.flutter.plugin.common.MethodChannel

suspend fun awaitReady(callback: MethodChannel.Result) {
    try {
        val authManager = PluginState.lanvira.authManager
        authManager.signalReady()
        // The success reply comes only after signalReady returns, so a throw there yields the
        // error reply instead.
        ResultReplies.replySuccess(callback, null)
    } catch (e: Exception) {
        ResultReplies.replyError(callback, "AWAIT_READY_ERROR", e.message)
    }
}

/** Runs [awaitReady] when the plugin launches it for a method call. */
class AwaitReadyCoroutine(private val callback: MethodChannel.Result, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = awaitReady(callback)
}
