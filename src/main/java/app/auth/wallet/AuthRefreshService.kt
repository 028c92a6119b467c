/*
 * Runs session refreshes against AuthRepository. requestSession hands each request to
 * sharedRefresh, which uses this service's mutex and pending map so that concurrent requests for
 * the same token pair are handled one at a time. sharedRefresh then calls back through runRefresh
 * into refresh, which reaches the repository. accessTokenOf lets sharedRefresh read the new access
 * token out of any outcome.
 */
package app.auth.wallet

import api.AuthRepository
import app.network.ApiResult
import auth.model.LoginMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex

/** A pending refresh, keyed by the access and refresh tokens it was started with. */
data class PendingRefreshKey(val accessToken: String, val refreshToken: String)

/**
 * Refreshes sessions through the API; concurrent refreshes of the same tokens share one call.
 */
class AuthRefreshService(private val authRepository: AuthRepository) {
    /**
     * Refresh jobs run in this scope rather than the caller's. SupervisorJob keeps one failed job
     * from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val mutex = Mutex()
    /**
     * sharedRefresh reads and writes this map only while holding mutex.
     */
    val pendingRefreshes = mutableMapOf<PendingRefreshKey, Deferred<ApiResult<AuthResult>>>()

    /** The access token a refresh result carries, if it carries new tokens. */
    fun accessTokenOf(response: AuthResult): String? = when (val outcome = response.outcome) {
        is NewSession -> outcome.credentials.token
        is UserUpdate -> outcome.credentials?.token
        ForcedLogout -> null
    }

    /**
     * A null from sharedRefresh becomes a Failure carrying an AuthException, so callers always get
     * an ApiResult back.
     */
    suspend fun requestSession(accessToken: String, refreshToken: String, loginMethod: LoginMethod): ApiResult<AuthResult> =
        sharedRefresh(scope, this, loginMethod, accessToken, refreshToken)
            ?: ApiResult.Failure(AuthException("Session refresh failed."))

    internal suspend fun refresh(accessToken: String, refreshToken: String, loginMethod: LoginMethod): ApiResult<AuthResult> =
        authRepository.refresh(accessToken, refreshToken, loginMethod)
}

internal suspend fun runRefresh(
    service: AuthRefreshService,
    loginMethod: LoginMethod,
    accessToken: String,
    refreshToken: String,
): ApiResult<AuthResult> = service.refresh(accessToken, refreshToken, loginMethod)
