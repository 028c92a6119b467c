/*
 * Lets concurrent session refreshes for the same token pair share work. requestSession calls
 * sharedRefresh, which checks the service's pendingRefreshes map, starts a job through runRefresh
 * when it must, and uses the response to decide whether the entry stays for reuse. The map and
 * mutex belong to the service, so every caller of one service sees the same pending jobs.
 */
package app.auth.wallet

import app.network.ApiResult
import auth.model.LoginMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

// Reuses the result of a pending session refresh for the same tokens or starts a new one,
// all while holding the service's lock
internal suspend fun sharedRefresh(
    scope: CoroutineScope,
    service: AuthRefreshService,
    loginMethod: LoginMethod,
    accessToken: String,
    refreshToken: String
): ApiResult<AuthResult>? {
    // Equality goes by the value of both strings. loginMethod is not part of the key.
    val key = PendingRefreshKey(accessToken, refreshToken)

    // The whole lookup, job start and await run under the service's mutex, so concurrent callers
    // are served one at a time and a second caller sees a job only after the first caller's job
    // has finished.
    return service.mutex.withLock {
        // First: reuse the result of an existing pending job
        val currentResult = service.pendingRefreshes[key]?.await()
        // When no job is registered for this key, or it produced null, a new job is started.
        if (currentResult != null) return@withLock currentResult

        // Second: create and register our job
        val job = scope.async {
            // The job runs in the service's scope, so cancelling the caller does not cancel the
            // refresh itself; the caller only stops waiting for it.
            runRefresh(service, loginMethod, accessToken, refreshToken)
        }
        // The job is registered before the wait, so the entry exists even if this caller is
        // cancelled while waiting.
        service.pendingRefreshes[key] = job

        // Await result and cleanup
        val result = job.await()
        // Example with key (a1, r1): NewSession(a1, r1) is removed and NewSession(a2, r2) stays. A
        // UserUpdate with any tokens is removed. ForcedLogout stays, because it never matches the
        // key and is not a UserUpdate.
        when (result) {
            is ApiResult.Success -> {
                val response = result.data
                val outcome = response.outcome
                // Matches only when both the access and refresh tokens equal the key; a forced
                // logout carries no tokens and so never matches.
                val matchesKey = service.accessTokenOf(response) == key.accessToken &&
                    when (outcome) {
                        ForcedLogout -> null
                        is UserUpdate -> outcome.credentials?.refreshToken
                        is NewSession -> outcome.credentials.refreshToken
                    } == key.refreshToken
                // Forget the job when its response is for this key or a user update
                if (outcome is UserUpdate || matchesKey) {
                    // A new session with rotated tokens stays registered, and later calls for this
                    // key get that same result back.
                    service.pendingRefreshes.remove(key)
                }
            }
            // A failure is forgotten, so a later call for this key refreshes again.
            is ApiResult.Failure -> service.pendingRefreshes.remove(key)
        }
        // Both ways out of the block return a non-null result.
        result
    }
}
