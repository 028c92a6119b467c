package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth.wallet.ReadinessGate
import app.core.Logger
import app.errors.SolanaRequestException
import app.logging.LogLevel
import app.network.isOffline
import app.solana.SolanaRpcResponse
import app.wallet.embedded.EmbeddedWalletDetails
import app.wallet.rpc.EthereumRpcRequest
import app.wallet.rpc.RpcRequest
import app.wallet.rpc.SolanaRpcRequest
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
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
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
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject
import config.Environment
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@SuppressLint("SetJavaScriptEnabled")
class WalletWebView(
    private val context: Context,
    lanviraEnvironment: Environment,
    appId: String,
    clientId: String,
    logLevel: LogLevel,
    internal val state: Logger,
) {
    /**
     * Environment.Staging selects the staging host, and every other environment selects
     * production. appId and clientId are inserted without encoding; for example, appId "abc" and
     * clientId "xyz" give /apps/abc/embedded-wallets?client_id=xyz.
     */
    private val url =
        "${
            if (lanviraEnvironment == Environment.Staging) {
                "https://auth.staging.lanvira.io"
            } else {
                "https://auth.lanvira.io"
            }
        }/apps/$appId/embedded-wallets?client_id=$clientId"

    /**
     * Coroutine scope for asynchronous operations.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val readinessGate = ReadinessGate(1)

    /**
     * Lets only one readiness check run at a time.
     */
    private val mutex = Mutex()

    /**
     * Map to store pending requests using their IDs.
     */
    internal val pendingRequests = ConcurrentHashMap<String, Channel<String>>()

    /**
     * Any level other than NONE turns on both info and error logging.
     */
    private val loggingEnabled = logLevel != LogLevel.NONE

    private val debugEnabled: Boolean
    internal val json = Json { ignoreUnknownKeys = true }

    private var webView: WebView

    init {
        // Created first: both coroutines launched below use it.
        webView = createWebView()

        // Web contents debugging is only enabled for these apps
        val debugAppIds = listOf("YOUR_LANVIRA_APP_ID")
        // True only when appId matches the listed entry. It also gates logDebug, so debug messages
        // need both this and a logLevel other than NONE.
        debugEnabled = appId in debugAppIds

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
            if (!isOffline(state.connectionState)) return@launch
            while (isOffline(state.connectionState)) {
                delay(1_000)
            }
            // loadUrl must run on the main thread, and this coroutine runs on the IO dispatcher.
            withContext(Dispatchers.Main) {
                webView.loadUrl(url)
            }
        }

        // Together with the watcher coroutine, this loads the URL now when online; otherwise the
        // coroutine loads it once the device is back online.
        if (isOffline(state.connectionState)) {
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
                PingReadyLoop(this@WalletWebView, this).run()
            }
        } catch (e: CancellationException) {
            // Handle cancellation exceptions.
            logInfo("Ping ready cancelled with exception: ${e.message}")
            // The loop pings again after each unanswered 150 ms ping until this limit expires.
            // Only this limit is caught; a cancelled caller and other exceptions propagate.
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
    }

    /**
     * Sends a ping request to the iframe to check its readiness.
     */
    @OptIn(ExperimentalSerializationApi::class)
    internal suspend fun pingIframe(): WalletResult {
        if (isOffline(state.connectionState)) {
            return Error("device_not_connected", "The device is not connected to the internet.")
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
                // Only this request's own limit becomes an Error; a cancelled caller rethrows.
                currentCoroutineContext().ensureActive()
                Error("request_timed_out", "The lanvira IFrame request timed out.")
            }
        } ?: run {
            // Log serialization failure.
            logError("Couldn't serialize iframe request for ${request.type} request.")
            Error("request_not_serializable", "The lanvira IFrame request type is not serializable.")
        }
    }

    suspend fun createEthereumWallet(
        accessToken: String,
        solanaAddress: String?,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.CreateEthereumWallet,
            data = CreateEthereumWalletRequestData(accessToken, solanaAddress),
        )
        // The 60 s limit covers only the send and reply; the readiness check, including any wait
        // on the mutex, comes before it.
        return sendRequestIfPossible(
            request = request,
            timeout = 60.seconds,
            serializer = serializerOf(CreateEthereumWalletRequestData.Companion.serializer()),
        )
    }

    suspend fun createSolanaWallet(
        accessToken: String,
        ethereumAddress: String?,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.CreateSolanaWallet,
            data = CreateSolanaWalletRequestData(accessToken, ethereumAddress),
        )
        return sendRequestIfPossible(
            request = request,
            timeout = 60.seconds,
            serializer = serializerOf(CreateSolanaWalletRequestData.Companion.serializer()),
        )
    }

    suspend fun connectWallet(
        accessToken: String,
        wallet: EmbeddedWalletDetails,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.Connect,
            data = ConnectWalletRequestData(
                accessToken,
                wallet,
            ),
        )
        logInfo("Attempting to connect to wallet")

        return sendRequestIfPossible(
            request = request,
            timeout = 30.seconds,
            serializer = serializerOf(ConnectWalletRequestData.Companion.serializer()),
        )
    }

    suspend fun recoverWallet(
        accessToken: String,
        wallet: EmbeddedWalletDetails,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        // Only the wallet's entropy is sent; the rest of the wallet details is not included in
        // this request.
        val recoveryDetails = wallet.entropy
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.Recover,
            data = RecoverWalletRequestData(
                accessToken,
                recoveryDetails.entropyId,
                recoveryDetails.entropyIdVerifier,
            ),
        )
        logInfo("Attempting to recover wallet")

        return sendRequestIfPossible(
            request = request,
            timeout = 30.seconds,
            serializer = serializerOf(RecoverWalletRequestData.Companion.serializer()),
        )
    }

    suspend fun createAdditionalWallet(
        accessToken: String,
        primaryWalletAddress: String,
        hdWalletIndex: Int,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.CreateAdditional,
            data = CreateAdditionalWalletRequestData(
                hdWalletIndex,
                accessToken,
                primaryWalletAddress,
            ),
        )

        return sendRequestIfPossible(
            request = request,
            timeout = 60.seconds,
            serializer = serializerOf(CreateAdditionalWalletRequestData.Companion.serializer()),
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
        wallet: EmbeddedWalletDetails,
        request: RpcRequest,
    ): WalletResult {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val lanviraRequest = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.Rpc,
            data = RpcRequestData(
                accessToken,
                wallet,
                EthereumRpcRequest(
                    method = request.method,
                    params = request.paramsJson(),
                ),
            ),
        )

        return sendRequestIfPossible(
            request = lanviraRequest,
            timeout = 30.seconds,
            serializer = serializerOf(RpcRequestData.Companion.serializer()),
        )
    }

    suspend fun sendSolanaRpc(
        accessToken: String,
        wallet: EmbeddedWalletDetails,
        payload: SolanaRpcRequest,
    ): Result<SolanaRpcResponse> {
        val requestId = UUID.randomUUID().toString()
            .lowercase()
        val request = WebViewRequest(
            id = requestId,
            type = WebViewRequestType.Rpc,
            data = RpcRequestData(
                accessToken,
                wallet,
                SolanaRpcRequest(message = payload.message),
            ),
        )

        val result: WalletResult = sendRequestIfPossible(
            request = request,
            timeout = 30.seconds,
            serializer = serializerOf(RpcRequestData.Companion.serializer()),
        )

        return when (result) {
            is Success -> {
                // Only a WalletRpcResponse holding SolanaSignMessageResponseData is handled; a
                // Success of any other shape throws ClassCastException to the caller instead of
                // returning a failure.
                val rpcResponse = result.value as WalletRpcResponse<*>
                val responseData = rpcResponse.data.response.data as SolanaSignMessageResponseData
                Result.success(SolanaRpcResponse(signature = responseData.signature))
            }

            is Error -> {
                Result.failure(SolanaRequestException(result.message, 2))
            }

            else -> Result.failure(SolanaRequestException("Unexpected iframe result.", 2))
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
        if (isOffline(state.connectionState)) {
            return Error("device_not_connected", "The device is not connected to the internet.")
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
                // Only this request's own limit becomes an Error; a cancelled caller rethrows.
                currentCoroutineContext().ensureActive()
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
        logInfo("Sending message to JS with id = ${request.id}")
        // Each request type has its own decoder, which registers the request, posts the message
        // and waits for the reply that ResponseIdResolver hands to it.
        return when (request.type) {
            WebViewRequestType.Ready -> PostMessageResponseHandlerIFrameReady(this, request, serializedRequest).handle()
            WebViewRequestType.CreateEthereumWallet -> postCreateEthereumWalletMessage(request, serializedRequest)
            WebViewRequestType.CreateSolanaWallet -> PostMessageResponseHandlerCreateSolanaWallet(this, request, serializedRequest).handle()
            WebViewRequestType.CreateAdditional -> postCreateAdditionalWalletMessage(request, serializedRequest)
            WebViewRequestType.Connect -> postConnectWalletMessage(request, serializedRequest)
            WebViewRequestType.Recover -> PostMessageResponseHandlerRecoverWallet(this, request, serializedRequest).handle()
            WebViewRequestType.UserSign -> PostMessageResponseHandlerUserSignerSign(this, request, serializedRequest).handle()
            else -> if ((request.data as RpcRequestData).request is SolanaRpcRequest) {
                postSolanaRpcMessage(request, serializedRequest)
            } else {
                PostMessageResponseHandlerWithSerializer(this, request, serializedRequest).handle()
            }
        }
    }

    /**
     * Posts a serialized request to the iframe. It runs on the main thread, where the WebView
     * lives.
     */
    internal fun postMessage(message: String) {
        // JSONObject.quote turns the serialized JSON into one JS string literal, escaping quotes,
        // backslashes and line breaks; for example {"id":"a"} is passed as "{\"id\":\"a\"}". The
        // script's return value is discarded; the reply comes back through AndroidProxy.
        webView.evaluateJavascript(
            "window.PW_LanviraProvider_expoWebView" +
                ".value" +
                ".sendMessageToIframeFromNativeMessage" +
                "(${JSONObject.quote(message)})",
        ) {}
    }

    /** True for an iframe error reply, which carries a top-level "error" field. */
    internal fun isErrorReply(reply: String): Boolean = json.parseToJsonElement(reply).jsonObject.containsKey("error")

    /** Reloads the iframe. It runs on the main thread. */
    internal fun resetWebView() {
        webView.loadUrl(url)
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
            JavascriptProxy { message ->
                logDebug("Received message from JS: $message")
                scope.launch { ResponseIdResolver(message, this@WalletWebView).resolve() }
            },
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
    internal suspend fun awaitReady(): Result<Unit> =
        mutex.withLock {
            if (readinessGate.isReady()) {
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
    internal fun logInfo(message: String) {
        if (loggingEnabled) {
            Log.i("LanviraWebView", message)
        }
    }

    /**
     * Logs an error message if logging is enabled.
     */
    internal fun logError(message: String) {
        if (loggingEnabled) {
            Log.e("LanviraWebView", message)
        }
    }

    /**
     * Logs a debug message if debug is enabled.
     */
    internal fun logDebug(message: String) {
        // Requires both the app-id check made in init and a log level other than NONE.
        if (debugEnabled && loggingEnabled) {
            Log.d("LanviraWebView", message)
        }
    }
}

/** Receives the iframe's replies; the page calls postMessage with one JSON string. */
class JavascriptProxy(private val onMessage: (String) -> Unit) {
    @JavascriptInterface
    fun postMessage(message: String) = onMessage(message)
}

/** Logs page loads and errors of the iframe. */
class LanviraWebViewClient(private val owner: WalletWebView, webView: WebView) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        owner.logInfo("Webview page loaded: $url")
    }
}

typealias WebViewHandler = WalletWebView

@Suppress("UNCHECKED_CAST")
private fun <T> serializerOf(serializer: KSerializer<*>): KSerializer<T> = serializer as KSerializer<T>

private fun RpcRequest.paramsJson() = kotlinx.serialization.json.JsonArray(params.map { app.wallet.rpc.toJsonElement(it) })

/** Decodes one of the Java reply classes, whose serializer is found through its Companion. */
internal inline fun <reified T> Json.decodeJava(text: String): T =
    decodeFromString(kotlinx.serialization.serializer(kotlin.reflect.typeOf<T>()), text) as T
