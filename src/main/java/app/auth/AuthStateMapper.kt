/*
 * Turns an auth state into a map keyed by "type" and sends it through the sink on the main thread.
 */
package app.auth

import app.events.SinkHolder
import plugin.Mappers
import app.auth.wallet.Authenticated
import app.auth.wallet.AuthState
import app.auth.wallet.NotReady
import app.auth.wallet.Unauthenticated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mapAuthState(authState: AuthState, sink: SinkHolder) {
    // Only Authenticated adds a "user" map; any unlisted AuthState subtype falls back to NotReady.
    val payload: Map<String, Any?> = when (authState) {
        is NotReady -> mapOf("type" to "NotReady")
        is Unauthenticated -> mapOf("type" to "Unauthenticated")
        is Authenticated -> mapOf(
            "type" to "Authenticated", "user" to Mappers.userToMap(authState.user)
        )

        else -> mapOf("type" to "NotReady")
    }

    // Sending switches to Dispatchers.Main, so callers may run on any dispatcher.
    withContext(Dispatchers.Main) {
        sink.sendPayload(payload)
    }

}
