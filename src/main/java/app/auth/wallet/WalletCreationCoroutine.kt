package app.auth.wallet

import app.network.ApiResult
import auth.model.LoginMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

// Reuses the result of a pending session refresh for the same tokens or starts a new one,
// all while holding the store's lock
internal suspend fun walletCreationCoroutine(
    scope: CoroutineScope,
    store: SessionStorage,
    authState: LoginMethod,
    chainKey: String,
    addressKey: String
): ApiResult<AuthResult>? {
    val key = PendingWalletKey(chainKey, addressKey)

    // The whole lookup, job start and await run under the store's mutex, so concurrent callers are
    // served one at a time and a second caller sees a job only after the first caller's job has
    // finished.
    return store.mutex.withLock {
        // First: reuse the result of an existing pending job
        val currentResult = store.pendingWallets[key]?.await()
        // When no job is registered for this key, or it produced null, a new job is started.
        if (currentResult != null) return@withLock currentResult

        // Second: create and register our job
        val job = scope.async {
            createWalletJob(store, authState, chainKey, addressKey)
        }
        store.pendingWallets[key] = job

        // Await result and cleanup
        val result = job.await()
        when (result) {
            is ApiResult.Success -> {
                val response = result.data
                val status = response.outcome
                // Matches only when both the access and refresh tokens equal the key; a forced
                // logout carries no tokens and so never matches.
                val matchesKey = store.chainKeyOf(response) == key.chainKey &&
                    when (status) {
                        ForcedLogout -> null
                        is UserUpdate -> status.credentials?.refreshToken
                        is NewSession -> status.credentials.refreshToken
                    } == key.addressKey
                // Forget the job when its response is for this key or a user update
                if (status is UserUpdate || matchesKey) {
                    // A new session with rotated tokens stays registered, and later calls for this
                    // key get that same result back.
                    store.pendingWallets.remove(key)
                }
            }
            // A failure is forgotten, so a later call for this key refreshes again.
            is ApiResult.Failure -> store.pendingWallets.remove(key)
        }
        result
    }
}
