package app.webview

import A6.v_2
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.webkit.WebView
import app.auth.wallet.ReadinessGate
import app.config.PrivyEnvironment
import app.errors.SolanaRequestException
import app.logging.LogLevel
import app.network.isOffline
import app.webview.PostMessageRequest
import app.solana.SolanaPayload
import app.solana.SolanaResponse
import app.wallet.embedded.WalletMessage
import app.wallet.rpc.RpcPayload
import app.wallet.rpc.RpcRequestBody
import app.wallet.rpc.RpcWrapper
import app.ixreren.Error
import app.ixreren.SolanaSignMessageResponseData
import app.ixreren.Success
import app.ixreren.UserSignRequestData
import app.ixreren.WalletResult
import app.ixreren.WalletRpcResponse
import app.ixreren.WebViewRequest
import app.ixreren.WebViewRequestType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.NothingSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@SuppressLint("SetJavaScriptEnabled")
internal class LanviraWebView(
    private val context: Context,
    lanviraEnvironment: PrivyEnvironment,
    appId: String,
    clientId: String,
    logLevel: LogLevel,
    private val state: v_2,
) {
    /**
     * PrivyEnvironment.Staging selects the staging host, and every other environment selects
     * production. appId and clientId are inserted without encoding; for example, appId "abc" and
     * clientId "xyz" give /apps/abc/embedded-wallets?client_id=xyz.
     */
    private val url =
        "${
            if (lanviraEnvironment == PrivyEnvironment.Staging) {
                "https://auth.staging.lanvira.io"
            } else {
                "https://auth.lanvira.io"
            }
        }/apps/$appId/embedded-wallets?client_id=$clientId"

    /**
     * Coroutine scope for asynchronous operations.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val requestQueue = ReadinessGate(1)

    /**
     * Lets only one readiness check run at a time.
     */
    private val mutex = Mutex()

    /**
     * Map to store pending requests using their IDs.
     */
    private val pendingRequests = mutableMapOf<String, CompletableDeferred<WalletResult>>()

    /**
     * Any level other than NONE turns on both info and error logging.
     */
    private val loggingEnabled = logLevel != LogLevel.NONE

    private val debugEnabled: Boolean
    private val json = Json { ignoreUnknownKeys = true }

    private var webView: WebView

    init {
        // Web contents debugging is only enabled for these apps
        val legacyApps = listOf("YOUR_LANVIRA_APP_ID")
        // True only when appId matches the listed entry. It also gates logDebug, so debug messages
        // need both this and a logLevel other than NONE.
        debugEnabled = appId in legacyApps

        if (debugEnabled) {
            // This setting is process-wide and affects every WebView in the app, not just this
            // one.
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Starts the first readiness check at construction; its result is discarded, and later
        // requests call awaitReady themselves.
        scope.launch {
            awaitReady()
        }
        // Runs only if the device is offline at construction. It polls every 1000 ms and loads the
        // URL once connectivity returns; the online case is handled by the direct load below.
        scope.launch {
            // Load the iframe once the device comes back online
            if (!isOffline(state.O)) return@launch
            while (isOffline(state.O)) {
                delay(1_000)
            }
            // loadUrl must run on the main thread, and this coroutine runs on the IO dispatcher.
            withContext(Dispatchers.Main) {
                webView.loadUrl(url)
            }
        }

        webView = createWebView()

        // Together with the watcher coroutine, this loads the URL now when online; otherwise the
        // coroutine loads it once the device is back online.
        if (isOffline(state.O)) {
            logInfo("No network, not loading webview until network is restored.")
        } else {
            // Load lanvira's iframe and start waiting for messages from JS
            webView.loadUrl(url)
        }
    }

    /**
     * Pings the iframe to establish readiness with a specified timeout.
     *
     * @param timeout Maximum duration to wait.
     * @return [Result] indicating success or failure.
     */
    private suspend fun pingReady(timeout: Duration): Result<Unit> {
        return try {
            // Attempt to ping the iframe within the given timeout.
            withTimeout(timeout) {
                when (val result = pingIframe()) {
                    is Success -> Result.success(Unit)
                    is Error -> Result.failure(Exception(result.message))
                }
            }
        } catch (e: CancellationException) {
            // Handle cancellation exceptions.
            logInfo("Ping ready cancelled with exception: ${e.message}")
            // The inner 150 ms limit in pingIframe expires long before this 15 s limit, so one
            // unanswered ping normally yields a request_timed_out Error, then a failure Result,
            // after about 150 ms. Only cancellation is caught; other exceptions propagate.
            Result.failure(e)
        }
    }

    /**
     * Sends a ping request to the iframe to check its readiness.
     */
    @OptIn(ExperimentalSerializationApi::class)
    private suspend fun pingIframe(): WalletResult {
        if (isOffline(state.O)) {
            return Error(
                type = "device_not_connected",
                message = "The device is not connected to the internet.",
            )
        }

        // Generate a unique ID for the ping request.
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.Ready,
            data = null,
        )

        // Set the timeout duration for the ping request.
        val timeout = 150.milliseconds

        // Serialize the ping request to JSON.
        val serializedRequest = try {
            // Ready requests always carry null data, so a nullable Nothing serializer encodes data
            // as null.
            json.encodeToString(
                serializer = WebViewRequest.serializer(NothingSerializer().nullable),
                value = request,
            )
        } catch (e: Exception) {
            // Log serialization error.
            logError("Error encoding iframe request: $e")
            // A null result falls through to the request_not_serializable Error below.
            null
        }

        // Handle serialization failure.
        return serializedRequest?.let {
            try {
                withTimeout(timeout) {
                    // Send the serialized request and await the response.
                    sendRequest(request, serializedRequest)
                }
            } catch (e: CancellationException) {
                Error("request_timed_out", "The lanvira IFrame request timed out.")
            }
        } ?: run {
            // Log serialization failure.
            logError("Couldn't serialize iframe request for ${request.type} request.")
            Error("request_not_serializable", "The lanvira IFrame request type is not serializable.")
        }
    }

    suspend fun createEthereumWallet(
        appId: String,
        accessToken: String,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.CreateEthereumWallet,
            data = CreateEthereumWalletRequestData(appId = appId, accessToken = accessToken),
        )
        // The 60 s limit covers only the send and reply; the readiness check, including any wait
        // on the mutex, comes before it.
        return sendRequestIfPossible(
            request = request,
            timeout = 60.seconds,
            serializer = CreateEthereumWalletRequestData.serializer(),
        )
    }

    suspend fun createSolanaWallet(
        appId: String,
        accessToken: String,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.CreateSolanaWallet,
            data = CreateSolanaWalletRequestData(appId = appId, accessToken = accessToken),
        )
        return sendRequestIfPossible(
            request = request,
            timeout = 60.seconds,
            serializer = CreateSolanaWalletRequestData.serializer(),
        )
    }

    suspend fun connectWallet(
        accessToken: String,
        wallet: WalletMessage,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.Connect,
            data = ConnectWalletRequestData(
                accessToken = accessToken,
                wallet = wallet,
            ),
        )
        logInfo("Attempting to connect to wallet")

        return sendRequestIfPossible(
            request = request,
            timeout = 30.seconds,
            serializer = ConnectWalletRequestData.serializer(),
        )
    }

    suspend fun recoverWallet(
        accessToken: String,
        wallet: WalletMessage,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        // Only the encryption type and recovery material are sent; the rest of the wallet message
        // is not included in this request.
        val recoveryDetails = wallet.recoveryDetails
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.Recover,
            data = RecoverWalletRequestData(
                accessToken = accessToken,
                encryptionType = recoveryDetails.encryptionType,
                recoveryMaterial = recoveryDetails.recoveryMaterial,
            ),
        )
        logInfo("Attempting to recover wallet")

        return sendRequestIfPossible(
            request = request,
            timeout = 30.seconds,
            serializer = RecoverWalletRequestData.serializer(),
        )
    }

    suspend fun createAdditionalWallet(
        accessToken: String,
        chainType: String,
        hdWalletIndex: Int,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.CreateAdditional,
            data = CreateAdditionalWalletRequestData(
                accessToken = accessToken,
                chainType = chainType,
                hdWalletIndex = hdWalletIndex,
            ),
        )

        return sendRequestIfPossible(
            request = request,
            timeout = 60.seconds,
            serializer = CreateAdditionalWalletRequestData.serializer(),
        )
    }

    suspend fun signUserData(
        accessToken: String,
        data: ByteArray,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.UserSign,
            data = UserSignRequestData(
                accessToken = accessToken,
                data = data,
            ),
        )

        return sendRequestIfPossible(
            request = request,
            timeout = 60.seconds,
            serializer = UserSignRequestData.serializer(),
        )
    }

    suspend fun sendRpc(
        accessToken: String,
        wallet: WalletMessage,
        request: PostMessageRequest,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val lanviraRequest = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.Rpc,
            data = RpcRequestData(
                accessToken = accessToken,
                wallet = wallet,
                data = RpcRequestBody(
                    method = request.method,
                    params = request.params,
                ),
            ),
        )

        return sendRequestIfPossible(
            request = lanviraRequest,
            timeout = 30.seconds,
            serializer = RpcRequestData.serializer(),
        )
    }

    suspend fun sendRpcPayload(
        appId: String,
        walletMessage: WalletMessage,
        payload: SolanaPayload,
    ): Result<SolanaResponse> {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.Rpc,
            data = RpcRequestData(
                accessToken = appId,
                wallet = walletMessage,
                data = RpcWrapper(
                    data = RpcPayload(transactionHex = payload.transactionHex),
                ),
            ),
        )

        val result: WalletResult = sendRequestIfPossible(
            request = request,
            timeout = 30.seconds,
            serializer = RpcRequestData.serializer(),
        )

        return when (result) {
            is Success -> {
                // Only a WalletRpcResponse holding SolanaSignMessageResponseData is handled; a
                // Success of any other shape throws ClassCastException to the caller instead of
                // returning a failure.
                val rpcResponse = result.value as WalletRpcResponse
                val responseData = rpcResponse.data.data.data as SolanaSignMessageResponseData
                Result.success(SolanaResponse(signature = responseData.signature))
            }

            is Error -> {
                Result.failure(SolanaRequestException(result.message, 2))
            }
        }
    }

    /**
     * Sends a [WebViewRequest] to the WebView if it is ready and the device is online.
     *
     * @return [Success] or [Error].
     */
    private suspend fun <T> sendRequestIfPossible(
        request: WebViewRequest<T>,
        timeout: Duration,
        serializer: KSerializer<T>,
    ): WalletResult {
        // Offline callers fail here at once, without waiting on the mutex or a ping.
        if (isOffline(state.O)) {
            return Error(
                type = "device_not_connected",
                message = "The device is not connected to the internet.",
            )
        }

        // A Ready request is itself the readiness check, so it skips awaitReady.
        if (request.type != WebViewRequestType.Ready) {
            val result = awaitReady()
            if (result.isFailure) {
                logError("Webview ready state failure while performing ${request.type} request.")
                return Error("ready_request_timed_out", "The lanvira ready request timed out.")
            }
        }

        val serializedRequest = try {
            json.encodeToString(
                serializer = WebViewRequest.serializer(serializer),
                value = request,
            )
        } catch (e: Exception) {
            logError("Error encoding iframe request: $e")
            null
        }

        return serializedRequest?.let {
            try {
                withTimeout(timeout) {
                    sendRequest(request, serializedRequest)
                }
            } catch (e: CancellationException) {
                Error("request_timed_out", "The lanvira IFrame request timed out.")
            }
        } ?: run {
            logError("Couldn't serialize iframe request for ${request.type} request.")
            Error("request_not_serializable", "The lanvira IFrame request type is not serializable.")
        }
    }

    /**
     * Sends a serialized JSON request to the WebView and waits for the response.
     */
    @SuppressLint("RequiresFeature")
    private suspend fun sendRequest(
        request: WebViewRequest<*>,
        serializedRequest: String,
    ): WalletResult {
        // Create a Deferred object to wait for the response.
        val deferredResponse = CompletableDeferred<WalletResult>()
        logInfo("Sending message to JS with id = ${request.id}")
        // The WebView may only be used on its own thread, and callers run on the IO dispatcher, so
        // the script is posted to it instead of being run here.
        webView.post {
            // JSONObject.quote turns the serialized JSON into one JS string literal, escaping
            // quotes, backslashes and line breaks; for example {"id":"a"} is passed as
            // "{\"id\":\"a\"}". The script's return value is discarded; this method waits only on
            // deferredResponse.
            webView.evaluateJavascript(
                "window.PW_LanviraProvider_expoWebView" +
                    ".value" +
                    ".sendMessageToIframeFromNativeMessage" +
                    "(${JSONObject.quote(serializedRequest)})",
            ) {}
        }
        // Store the Deferred object with the request ID as the key.
        pendingRequests[request.id] = deferredResponse

        return try {
            // Wait for the response.
            deferredResponse.await()
        } catch (e: CancellationException) {
            // Handle cancellation exceptions.
            logInfo("webView.post cancelled with exception: ${e.message}")
            // Rethrown so the caller's withTimeout can turn an expired wait into a
            // request_timed_out Error.
            throw e
        }
    }

    /**
     * Initializes and configures a [WebView] to communicate with the Lanvira iframe.
     *
     * @return A fully configured [WebView] instance ready to load the iframe.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(): WebView {
        // Create a new WebView
        val webView = WebView(context)

        // Enable JavaScript and DOM storage
        with(webView.settings) {
            // The iframe page and the bridge call in sendRequest both depend on JavaScript, and
            // the page also uses DOM storage.
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // Add JavaScript interface for bridging Android and JS
        webView.addJavascriptInterface(
            JavascriptProxy { message -> logDebug("Received message from JS: $message") },
            "AndroidProxy",
        )

        // Set WebView client to handle web events
        webView.webViewClient = LanviraWebViewClient(this, webView = webView)

        // Return the configured WebView
        return webView
    }

    /**
     * Makes sure the iframe is ready, pinging it with a 15-second timeout unless it already is.
     */
    private suspend fun awaitReady(): Result<Unit> =
        mutex.withLock {
            if (requestQueue.isReady()) {
                Result.success(Unit)
            } else {
                pingReady(15.seconds)
                    .onSuccess { logInfo("Webview is ready.") }
                    .onFailure { error -> logInfo("Webview ready check failed: ${error.message}") }
            }
        }

    /**
     * Logs an informational message.
     */
    private fun logInfo(message: String) {
        if (loggingEnabled) {
            Log.i("LanviraWebView", message)
        }
    }

    /**
     * Logs an error message if logging is enabled.
     */
    private fun logError(message: String) {
        if (loggingEnabled) {
            Log.e("LanviraWebView", message)
        }
    }

    /**
     * Logs a debug message if debug is enabled.
     */
    private fun logDebug(message: String) {
        // Requires both the app-id check made in init and a log level other than NONE.
        if (debugEnabled && loggingEnabled) {
            Log.d("LanviraWebView", message)
        }
    }
}
