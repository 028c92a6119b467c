package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the provider's token request on the main dispatcher and returns its result.
internal suspend fun launchProvider(provider : AuthPlugin) =
    withContext(Dispatchers.Main){
        // Callers on any dispatcher suspend here until the main-thread call returns its value.
        provider.getCustomAuthToken()
    }

/** The custom token provider: asks Dart for the token through [plugin]. */
class ProviderLaunchCoroutine(private val plugin: AuthPlugin, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend () -> String? {
    override suspend fun invoke(): String? = launchProvider(plugin)
}
