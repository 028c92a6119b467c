/*
 * Sends the SDK's auth state to Dart over a Flutter EventChannel. Listening needs two things: a
 * sink attached by onListen, and an initialized plugin. Because of that, startListening can be
 * called again once initialization finishes. onCancel drops the sink and cancels the running
 * listener.
 */
package app.events

import app.auth.SendPayloadCoroutine
import app.auth.listenAuthState
import io.flutter.plugin.common.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import plugin.PluginState

/**
 * The auth-state event stream to Dart: it holds the sink while Dart listens, and listens to the
 * SDK's auth state once both the sink and the SDK are there.
 */
class SinkHolder : EventChannel.StreamHandler {
    /**
     * Uses the main dispatcher because a Flutter event sink must be used on the platform thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    var eventSink: EventChannel.EventSink? = null
    private var listener: Job? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
        startListening()
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
        stopListening()
    }

    /** Starts the auth-state listener if the sink is attached and the SDK is initialized. */
    fun startListening() {
        if (eventSink != null && PluginState.initialized && listener == null) {
            // The null check on listener stops a second collector from starting when both onListen
            // and initialization call startListening.
            listener = scope.launch { listenAuthState(this@SinkHolder) }
        }
    }

    fun stopListening() {
        listener?.cancel()
        // Cleared so that a later startListening can launch again.
        listener = null
    }

    /** Sends one payload to Dart, on the main thread. */
    fun sendPayload(payload: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = SendPayloadCoroutine(this, payload, null) as suspend CoroutineScope.() -> Unit)
    }
}
