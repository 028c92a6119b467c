/*
 * Connects the signed-in user's embedded wallet through a webview and caches the result in a
 * shared connectionState. connectCurrentUser reads the auth session, and connectIfNeeded picks the
 * wallet and continues only for the Legacy type. connectWallet serializes attempts under a mutex,
 * and connect calls the webview and stores Connected with the returned address. On a
 * "wallet_not_on_device" failure, recover runs once and then calls connect with recovery turned
 * off. A webview initializer is launched on a background scope when the object is constructed.
 */
package app.ixreren

import app.core.Logger
import app.errors.WalletException
import app.errors.failureResult
import app.extensions.primaryEmbeddedWallet as findEmbeddedWallet
import util.logMessage
import app.extensions.toEmbeddedWallet as toEmbeddedWalletRequest
import app.auth.wallet.AuthSessionStateHolder
import app.wallet.embedded.EmbeddedWalletType
import app.webview.WalletWebView
import auth.model.AuthSession
import auth.model.Authenticated
import auth.model.EmbeddedWalletAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manager class for handling embedded wallet connections via WebView.
 */
internal class WebViewIxreRen(
    private val walletApi: WalletWebView,
    val logger: Logger,
    val authStore: AuthSessionStateHolder,
) {
    /** coroutine scope */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )

    /** current wallet connection state */
    val connectionState: MutableStateFlow<ConnectionState> =
        MutableStateFlow(Disconnected.INSTANCE)

    /** mutex lock to ensure only one connection is done at a time */
    private val mutex = Mutex()

    /**
     * Construction starts the initializer without waiting for it, and SupervisorJob keeps a
     * failure there from cancelling other coroutines on scope.
     */
    init {
        scope.launch {
            // Inside launch, `this` is the new CoroutineScope, so the manager itself is passed as
            // this@WebViewIxreRen.
            WebViewInitializer(this@WebViewIxreRen).invoke(this)
        }
    }

    @JvmName("connectIfNeeded")
    suspend fun connectIfNeeded(
        authSession: AuthSession
    ): Result<String> {
        // If no embedded wallet is among the linked accounts, this fails before any connection
        // state is read.
        val embeddedWallet = authSession.user.linkedAccounts.findEmbeddedWallet()
            ?: return failureResult("User doesn't have an embedded wallet.")
        val walletType = EmbeddedWalletType.of(embeddedWallet.walletVersion, embeddedWallet.id)
        // Only the Legacy type goes through the webview, and every other type gets a
        // WalletException failure, so connectCurrentUser and the RPC calls built on it fail for
        // those wallets.
        if (walletType == EmbeddedWalletType.Legacy) {
            // This is a fast path without the lock; a stale read just falls through to
            // connectWallet, which checks again.
            val currentState = connectionState.value
            if (currentState is Connected) {
                return Result.success(currentState.walletAddress)
            }
            logger.logMessage("Embedded wallet exists and is not connected, attempting to connect.")
            return connectWallet(authSession.accessToken, embeddedWallet)
        } else {
            logger.warn("This wallet type does not need to be connected via webview.")
            return Result.failure(
                WalletException(
                    "Wallet type does not need to be connected via webview."
                )
            )
        }
    }

    @JvmName("connectCurrentUser")
    suspend fun connectCurrentUser(): Result<AuthenticatedAndConnectedState> {
        val authState = authStore.state.value
        // Any state other than Authenticated gives null here, which leads to the "not
        // authenticated" failure.
        val authSession = (authState as? Authenticated)?.session
        if (authSession == null) {
            return failureResult("User is not authenticated.")
        }
        // On success, the wallet address is paired with the session's access token, and a failure
        // passes through map unchanged.
        return connectIfNeeded(authSession)
            .map { walletAddress ->
            AuthenticatedAndConnectedState(
                authSession.accessToken,
                walletAddress,
            )
        }
    }

    @JvmName("connectWallet")
    suspend fun connectWallet(
        accessToken: String,
        embeddedWallet: EmbeddedWalletAccount,
    ): Result<String> {
        val currentState = connectionState.value
        if (currentState is Connected) {
            logger.info("Wallet already connected, no op.")
            return Result.success(currentState.walletAddress)
        }
        // Attempts are serialized here, so a caller that waited re-checks connectionState at the
        // start of connect and returns the address stored by the caller before it.
        return mutex.withLock {
            connect(accessToken, embeddedWallet, recoverIfNeeded = true)
        }
    }

    /**
     * Connects the wallet through the webview; if the wallet is not on this device and
     * [recoverIfNeeded] is set, recovers it first and connects again.
     */
    @JvmName("connect")
    suspend fun connect(
        accessToken: String,
        embeddedWallet: EmbeddedWalletAccount,
        recoverIfNeeded: Boolean,
    ): Result<String> {
        val currentState = connectionState.value
        if (currentState is Connected) {
            logger.info("Wallet already connected, no op.")
            return Result.success(currentState.walletAddress)
        }
        val request = embeddedWallet.toEmbeddedWalletRequest(embeddedWallet)
        when (val result = walletApi.connectWallet(accessToken, request)) {
            is FailureResult -> {
                // Recovery is tried only for the "wallet_not_on_device" type and only when
                // recoverIfNeeded is set. For example, connectWallet passes true, so that failure
                // leads to recover, whose retry passes false, so a second such failure ends in a
                // WalletException instead of looping.
                if (result.type != "wallet_not_on_device" || !recoverIfNeeded) {
                    logger.logMessage("Error connecting wallet: ${result.message}")
                    return Result.failure(WalletException(result.message))
                }
                logger.info("Wallet needs recovery. Attempting to recover.")
                return recover(accessToken, embeddedWallet)
            }
            else -> {
                logger.info("Wallet '${embeddedWallet.address}' connected!")
                // Any result that is not a FailureResult is cast to a ConnectWalletResponse, and
                // its entropyId becomes the address that is cached and returned.
                val walletAddress = ((result as SuccessResult).value as ConnectWalletResponse).data.entropyId
                connectionState.value = Connected(walletAddress)
                return Result.success(walletAddress)
            }
        }
    }

    @JvmName("recover")
    suspend fun recover(
        accessToken: String,
        embeddedWallet: EmbeddedWalletAccount,
    ): Result<String> {
        val request = embeddedWallet.toEmbeddedWalletRequest(embeddedWallet)
        // A successful recovery does not set connectionState itself; the follow-up connect call
        // does.
        when (val result = walletApi.recoverWallet(accessToken, request)) {
            is FailureResult -> {
                logger.logMessage("Error recovering wallet: ${result.message}")
                return Result.failure(WalletException(result.message))
            }
            else -> {
                logger.info("Successfully recovered wallet. Attempting to connect wallet now.")
                return connect(accessToken, embeddedWallet, recoverIfNeeded = false)
            }
        }
    }
}
