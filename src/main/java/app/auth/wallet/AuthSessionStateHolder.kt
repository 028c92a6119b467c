/*
 * Keeps the current auth status in a state flow that observers read through state. updateState
 * writes the session to the data store, or clears it, on the store's dispatcher, and only then
 * publishes the new status.
 */
package app.auth.wallet

import app.auth.store.AuthSessionDataStore
import auth.model.AuthStatus
import auth.model.Authenticated
import auth.model.Initial
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Holds the current auth status and persists session changes before publishing them.
 */
class AuthSessionStateHolder(
    val authSessionDataStore: AuthSessionDataStore
) {

    private val stateFlow = MutableStateFlow<AuthStatus>(Initial.INSTANCE)
    val state: StateFlow<AuthStatus> = stateFlow.asStateFlow()

    suspend fun updateState(status: AuthStatus) {
        // Initial skips storage, Authenticated saves its session, and every other status clears
        // the stored session.
        when (status) {
            is Initial -> { }
            is Authenticated -> {
                withContext(authSessionDataStore.dispatcher) {
                    authSessionDataStore.saveSession(status.session)
                }
            }
            else -> {
                withContext(authSessionDataStore.dispatcher) {
                    authSessionDataStore.clearSession()
                }
            }
        }
        // Set only after storage returns, so if saving or clearing throws, the published status
        // stays unchanged.
        stateFlow.value = status
    }
}
