package app.auth

import api.AuthApi
import common.PrivyHolder
import android.util.Log
import kotlinx.coroutines.flow.collectLatest

suspend fun listenAuthState(api: AuthApi) {
    try {
        val authStateFlow = PrivyHolder.lanvira.authStateFlow
        // collectLatest cancels an unfinished mapping when a newer state arrives; any exception
        // ends listening and is only logged.
        authStateFlow.collectLatest { authState ->
            mapAuthState(authState, api)
        }
    } catch (e: Exception) {
        Log.e("AuthStateHandler", "Error while listening to authState: ${e.message}")
    }
}
