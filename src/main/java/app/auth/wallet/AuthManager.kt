package app.auth.wallet

import auth.model.AuthSession
import auth.model.AuthUser
import auth.model.Authenticated
import auth.model.LoginMethod
import auth.model.Unauthenticated
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import api.AuthRepository as ApiClient
import app.core.Logger
import app.network.isOffline
import app.network.toResult
import util.logError

class AuthManager(
    private val apiClient: ApiClient,
    private val store: AuthSessionStateHolder,
    private val logger: Logger,
    private val jwtDecoder: JwtDecoder,
    private val refreshService: AuthRefreshService,
    private val configHolder: Logger,
    userFactory: (AuthManager) -> Any?
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The factory receives this while mutex, tokenProvider and readinessGate are still
     * uninitialised, because initialisers run in declaration order. The result must implement
     * AuthenticatedUser or construction throws ClassCastException.
     */
    private val authenticatedUser = run {
        userFactory.invoke(this) as AuthenticatedUser
    }
    private val mutex = Mutex()
    // Optional provider of custom access tokens
    var tokenProvider: (suspend () -> String?)? = null
    var refreshJob: Job? = null

    private val readinessGate = ReadinessGate()

    /** The public user; it reads the current session on every access. */
    val user: AuthenticatedUser
        get() = authenticatedUser

    val authSessionStateHolder: AuthSessionStateHolder
        get() = store

    // Settles the start-up auth state (the prior session restored, Unauthenticated, or NotReady
    // while offline with a prior session), then opens the readiness gate. Called once the custom
    // token provider is set.
    suspend fun initialize() {
        restoreSession()
        readinessGate.set(true)
    }

    suspend fun restoreSession() {
        // Serialises restores so the start-up restore and a later launch from
        // checkInitialAuthState cannot both restore at once.
        mutex.withLock {
            // User already has their auth state determined, so there's no need to restore
            // a session.
            if (store.state.value.isAuthenticated()) {
                logger.info("User auth state already determined. No need to restore.")
                return
            }

            // There was no prior session found, so the user's auth state should be `Unauthenticated`
            val sessionToRestore: StoredSession? = store.authSessionDataStore.sessionFlow.first()
            if (sessionToRestore == null) {
                logger.warn("No prior session to restore, setting auth state to Unauthenticated.")
                logout()
                return
            }

            // There was a session, so we should attempt to restore it.
            logger.info("Prior session exists! Attempting to restore")
            // Without a connection the session is kept and the state stays NotReady until the
            // connection returns; any other failure ends in logout.
            val error = restoreFromStoredSession(sessionToRestore).exceptionOrNull()
            if (error == null) {
                logger.info("Prior session successfully restored.")
            } else if (error == OfflineError) {
                checkInitialAuthState()
            } else {
                logger.info("Failed to restore prior session, settings auth state to Unauthenticated.")
                logout()
            }
        }
    }

    // Determines the initial auth state from the stored session, if any.
    private suspend fun checkInitialAuthState() {
        val priorSession: StoredSession? = store.authSessionDataStore.sessionFlow.first()
        if (priorSession != null) {
            logError(logger,
                """A prior user session exists, but Lanvira can't verify the authenticated state of the user
until network connectivity is restored. The auth state will remain "NotReady" until
connectivity is restored, at which point, Lanvira will automatically attempt to determine
the user's authenticated state.

Alternatively, you may call Lanvira.onNetworkRestored once you determine network is restored.""")
            // restoreSession re-reads the stored session itself, so priorSession is only used to
            // choose this branch. It runs once the device is back online.
            refreshJob = scope.launch {
                configHolder.connectionState.first { it }
                restoreSession()
            }
            return
        }

        logger.info("No prior session -- setting auth state to Unauthenticated")
        logout()
    }

    // -----------------------------------------------------------------------------------------
    // A helper function for calling an auth method if the user is authenticated.
    // -----------------------------------------------------------------------------------------
    fun <T> withAuthenticatedSession(
        block: (AuthSession) -> T,
        fallback: () -> T,
    ): T {
        // Reads the state once, so block gets the session as it was at that moment.
        return when (val authState = store.state.value) {
            is Authenticated -> block(authState.session)
            else -> fallback()
        }
    }

    // -----------------------------------------------------------------------------------------
    // Suspends until initialization is complete
    // -----------------------------------------------------------------------------------------
    suspend fun signalReady() {
        readinessGate.await()
        logger.info("Lanvira is ready")
    }

    suspend fun storeSession(session: AuthSession, user: AuthUser): AuthSession {
        val finalSession = AuthSession(
            user,
            session.accessToken,
            session.refreshToken,
            session.identityToken,
            session.loginMethod,
        )
        store.updateState(Authenticated(finalSession))
        return finalSession
    }

    // On success the auth result is applied; on failure the user is logged out.
    suspend fun handleLoginResult(
        result: Result<AuthResult>
    ): Result<AuthSession> {
        // Any failed login or refresh result moves the user to Unauthenticated before the error is
        // returned.
        return result.fold(
            onSuccess = { authResult -> applyAuthResult(authResult) },
            onFailure = { error ->
                logout()
                Result.failure(error)
            }
        )
    }

    // -----------------------------------------------------------------------------------------
    // Convenience helpers
    // -----------------------------------------------------------------------------------------
    // Refreshes the session if needed, then runs [block] with it.
    suspend fun <T> runWithSession(block: suspend (AuthSession) -> Result<T>): Result<T> {
        // A refresh failure returns early, so block never runs without a current session.
        val session = refreshSession().getOrElse { return Result.failure(it) }
        return block(session)
    }

    suspend fun handleForcedLogout(): Result<AuthSession> {
        logout()
        return Result.failure(AuthException("Authenticate was successful, but Lanvira backend requested this user be logged out."))
    }

    // Uses new credentials when present, otherwise updates the user on the current session.
    suspend fun refreshUser(
        user: AuthUser,
        credentials: AuthCredential?,
        authMethod: LoginMethod
    ): Result<AuthSession> {
        // New credentials replace the whole session and do not require an existing Authenticated
        // state.
        if (credentials != null) {
            return createSession(user, credentials, authMethod)
        }

        val currentState = store.state.value
        if (currentState !is Authenticated) {
            return Result.failure(AuthException("User must be authenticated before calling refresh user."))
        }
        // Keeps the current tokens and login method and swaps in the new user.
        return Result.success(storeSession(currentState.session, user))
    }

    suspend fun createSession(
        user: AuthUser,
        credentials: AuthCredential,
        authMethod: LoginMethod
    ): Result<AuthSession> {
        val session = AuthSession(
            user,
            credentials.token,
            credentials.refreshToken,
            credentials.identityToken,
            authMethod
        )
        store.updateState(Authenticated(session))
        return Result.success(session)
    }

    suspend fun applyAuthResult(authResult: AuthResult): Result<AuthSession> {
        return when (val outcome = authResult.outcome) {
            is ForcedLogout -> handleForcedLogout()
            is UserUpdate -> refreshUser(authResult.user, outcome.credentials, authResult.loginMethod)
            is NewSession -> createSession(authResult.user, outcome.credentials, authResult.loginMethod)
        }
    }

    suspend fun submitLogin(credentials: LoginRequest): Result<AuthSession> {
        // The error is logged here and then passed on, so handleLoginResult still logs the user
        // out.
        val result = apiClient.login(credentials).toResult()
        val error = result.exceptionOrNull()
        if (error != null) logger.warn("Login failed, error: $error")
        return handleLoginResult(result)
    }

    suspend fun loginAndGetUser(credentials: LoginRequest): Result<AuthenticatedUser> {
        // Every successful login returns the same authenticatedUser instance; only the login
        // outcome varies.
        return submitLogin(credentials).map { authenticatedUser }
    }

    suspend fun logout() {
        store.updateState(Unauthenticated.INSTANCE)
    }

    // -----------------------------------------------------------------------------------------
    // Login + refresh the user's session with a custom access token
    // -----------------------------------------------------------------------------------------
    suspend fun loginWithCustomToken(): Result<AuthSession> {
        // Both an unset tokenProvider and a provider returning null end in logout.
        val customAccessToken = tokenProvider?.invoke()

        if (customAccessToken == null) {
            val errorMessage = "Custom access token from tokenProvider null. Logging user out."
            logger.info(errorMessage)
            logout()
            return Result.failure(AuthException(errorMessage))
        }

        return submitLogin(CustomAccessToken(customAccessToken))
    }

    suspend fun loginWithCustomAccessToken(): Result<AuthenticatedUser> {
        return loginWithCustomToken().map { authenticatedUser }
    }

    // -----------------------------------------------------------------------------------------
    // Refresh the current user's session
    // -----------------------------------------------------------------------------------------
    suspend fun syncSession(): Result<AuthSession> {
        val currentState = store.state.value
        if (currentState !is Authenticated) {
            return Result.failure(AuthException("User must be authenticated before calling refresh."))
        }

        val currentSession = currentState.session

        return refreshFromSession(currentSession)
    }

    suspend fun refreshFromSession(currentSession: AuthSession): Result<AuthSession> {
        // Offline returns a failure without touching the auth state.
        if (isOffline(configHolder.connectionState)) return Result.failure(OfflineError)

        return when (currentSession.loginMethod) {
            // Custom-token sessions ignore the stored tokens and fetch a fresh one from
            // tokenProvider.
            LoginMethod.CustomAccessToken -> loginWithCustomToken()
            else -> requestSession(currentSession.accessToken, currentSession.refreshToken, currentSession.loginMethod)
        }
    }

    suspend fun refreshSession(): Result<AuthSession> {
        val currentState = store.state.value
        if (currentState !is Authenticated) {
            return Result.failure(AuthException("User must be authenticated before calling refresh session."))
        }

        val currentSession = currentState.session
        return refreshIfExpired(currentSession)
    }

    suspend fun refreshIfExpired(currentSession: AuthSession): Result<AuthSession> {
        val parts = currentSession.accessToken.split(".")
        // An access token that is not three dot-separated parts throws here rather than returning
        // a failed Result.
        require(parts.size == 3) { "Invalid JWT format: expected 3 parts" }
        jwtDecoder.decode(parts[0])
        val payloadJson = jwtDecoder.decode(parts[1])
        val exp = (payloadJson["exp"] as JsonPrimitive?)?.longOrNull

        // A payload with no numeric "exp" always takes the refresh path.
        if (exp != null) {
            // The token is treated as expired one minute before its actual expiry.
            val marginMillis = 60 * 1000L
            // exp is in seconds, so it is converted to milliseconds and the 60 s margin removed:
            // exp = 1000 gives 1,000,000 − 60,000 = 940,000 ms.
            val expMillis = exp.seconds.inWholeMilliseconds - marginMillis
            val nowMillis = Clock.System.now().toEpochMilliseconds()

            // Equal times still count as valid; only a time already past the adjusted expiry
            // triggers a refresh.
            if (expMillis >= nowMillis) {
                return Result.success(currentSession)
            }
        }
        return refreshFromSession(currentSession)
    }

    suspend fun restoreFromStoredSession(sessionToRestore: StoredSession): Result<AuthSession> {
        if (isOffline(configHolder.connectionState)) return Result.failure(OfflineError)

        return when (sessionToRestore.loginMethod) {
            LoginMethod.CustomAccessToken -> loginWithCustomToken()
            else -> requestSession(
                sessionToRestore.accessToken,
                sessionToRestore.refreshToken,
                sessionToRestore.loginMethod
            )
        }
    }

    suspend fun requestSession(accessToken: String, refreshToken: String, loginMethod: LoginMethod): Result<AuthSession> {
        val result = coroutineScope { refreshService.requestSession(accessToken, refreshToken, loginMethod) }.toResult()
        return handleLoginResult(result)
    }

    suspend fun sendOtp(request: OtpRequest): Result<Unit> {
        // A false response becomes a failure without being logged; only failed calls are logged.
        return apiClient.sendOtp(request).toResult().fold(
            onSuccess = { sent ->
                if (sent) Result.success(Unit)
                else Result.failure(AuthException("Error sending OTP."))
            },
            onFailure = { error ->
                logError(logger, "Error sending OTP: ${error.message}")
                Result.failure(error)
            }
        )
    }
}
