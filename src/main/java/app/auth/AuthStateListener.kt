/*
 * Forwards each auth state from the plugin's flow to mapAuthState until the flow fails, then logs
 * and stops.
 */
package app.auth

import app.events.SinkHolder
import plugin.PluginState
import android.util.Log
import kotlinx.coroutines.flow.collectLatest

suspend fun listenAuthState(sink: SinkHolder) {
    try {
        val authStateFlow = PluginState.lanvira.authStateFlow
        // collectLatest cancels an unfinished mapping when a newer state arrives.
        authStateFlow.collectLatest { authState ->
            mapAuthState(authState, sink)
        }
    } catch (e: Exception) {
        Log.e("AuthStateHandler", "Error while listening to authState: ${e.message}")
    }
}
