/*
 * Provides the custom access token as a suspend function object, usable wherever a suspend () ->
 * String? is expected. Each invoke makes a fresh request through the plugin, and the Continuation
 * argument is ignored.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the plugin's token request on the main dispatcher and returns its result.
internal suspend fun requestCustomAuthToken(plugin : AuthPlugin) =
    withContext(Dispatchers.Main){
        // Callers on any dispatcher suspend here until the main-thread call returns its value.
        plugin.getCustomAuthToken()
    }

/** The custom token provider: asks Dart for the token through [plugin]. */
class CustomAuthTokenProvider(private val plugin: AuthPlugin, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend () -> String? {
    override suspend fun invoke(): String? = requestCustomAuthToken(plugin)
}
