package app.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the provider's token request on the main dispatcher and returns its result.
internal suspend fun launchProvider(provider : AuthPlugin) =
    withContext(Dispatchers.Main){
        // Callers on any dispatcher suspend here until the main-thread call returns its value.
        getCustomAuthToken(provider)
    }
