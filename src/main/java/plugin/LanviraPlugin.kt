/*
 * Flutter calls onAttachedToEngine, which opens a method channel and an event channel on the
 * engine's messenger, builds a main-thread coroutine scope, and lists the handlers;
 * onDetachedFromEngine undoes all of it. Each method call goes to the first handler whose methods
 * include the call's name. A call that no handler serves is answered notImplemented. The shared
 * SinkHolder is both the event channel's stream handler and the thing told to start listening
 * after every handled call.
 */
package plugin

import app.auth.AuthMethodHandler
import app.auth.AuthPlugin
import app.events.SinkHolder
import app.handler.MethodCallHandler
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The plugin Flutter instantiates: one method channel whose calls go to the handler that serves
 * them, and the auth-state event channel.
 */
class LanviraPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private var channel: MethodChannel? = null
    private var eventChannel: EventChannel? = null
    private var handlers: List<MethodCallHandler> = emptyList()
    private val sinkHolder = SinkHolder()
    private var scope: CoroutineScope? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // SupervisorJob keeps one failed child coroutine from cancelling the others, and
        // Dispatchers.Main runs them on the UI thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val channel = MethodChannel(binding.binaryMessenger, METHOD_CHANNEL)
        // AuthPlugin shares the channel, since it calls Dart back for the custom access token.
        handlers = listOf(AuthPlugin(binding.applicationContext, channel)) + (0..4).map { AuthMethodHandler(scope, it) }
        channel.setMethodCallHandler(this)
        eventChannel = EventChannel(binding.binaryMessenger, EVENT_CHANNEL).also { it.setStreamHandler(sinkHolder) }
        this.channel = channel
        this.scope = scope
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val handler = handlers.firstOrNull { call.method in it.methods }
        if (handler == null) {
            result.notImplemented()
            return
        }
        handler.onMethodCall(call, result)
        // The auth state can be listened to once the SDK is initialized.
        sinkHolder.startListening()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        eventChannel?.setStreamHandler(null)
        sinkHolder.stopListening()
        // Cancelling the scope stops any coroutines the handlers still run in it.
        scope?.cancel()
        channel = null
        eventChannel = null
        scope = null
        handlers = emptyList()
    }

    companion object {
        const val METHOD_CHANNEL = "lanvira_flutter"
        const val EVENT_CHANNEL = "lanvira_flutter/auth_state"
    }
}
