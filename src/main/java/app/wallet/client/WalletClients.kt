/*
 * Chooses and implements the wallet back ends. LazyPair builds each provider on first use. It
 * picks the second provider for Unified wallets or the UserControlledServerWalletsOnly mode, and
 * the first otherwise. DispatchingProvider creates wallets either through the iframe or through
 * RpcClient, reducing the iframe's WalletResult to an address. RpcClient calls the wallet API and
 * authorises each request with the bearer token plus a base64 signature of its exact body from the
 * WebViewSigner.
 */
package app.wallet.client

import api.postResource
import api.jsonBody
import app.core.Logger
import app.ixreren.CreateAdditionalWalletResponse
import app.ixreren.CreateEthereumWalletResponse
import app.ixreren.CreateSolanaWalletResponse
import app.ixreren.Error
import app.ixreren.Success
import app.ixreren.WalletResult
import app.ixreren.WebViewSigner
import app.wallet.embedded.EmbeddedWalletDetails
import app.wallet.embedded.EmbeddedWalletType
import app.wallet.rpc.RpcHandler
import appconfig.EmbeddedWalletMode
import app.webview.WalletWebView
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import walletapi.WalletCreateResource
import wallet.rpc.WalletApiRpcResponse
import wallet.rpc.WalletApiRpcRequest
import java.util.Base64

/**
 * Two lazily built providers: the first for iframe wallets, the second for server wallets.
 */
class LazyPair(private val first: Lazy<Any?>, private val second: Lazy<Any?>) {
    /** The RPC handler for a wallet: server wallets go to the wallet API. */
    fun getClient(wallet: EmbeddedWalletDetails): RpcHandler =
        (if (EmbeddedWalletType.of(wallet.walletVersion, wallet.walletId) == EmbeddedWalletType.Unified) second else first).value as RpcHandler

    /** The wallet creator for the app's wallet mode. */
    fun create(walletConfig: EmbeddedWalletMode): EmbeddedWalletCreator =
        (if (walletConfig == EmbeddedWalletMode.UserControlledServerWalletsOnly) second else first).value as EmbeddedWalletCreator
}

/**
 * Creates wallets through the iframe (mode 1, over a [WalletWebView]) or through the wallet API
 * (mode 0, over an [RpcClient]).
 */
class DispatchingProvider(private val target: Any, private val logger: Logger, private val mode: Int) : EmbeddedWalletCreator {
    /**
     * Mode 1 uses the iframe and turns its WalletResult into an address; any other mode, 0
     * included, calls the wallet API, which never sees otherAddress.
     */
    override suspend fun createFirstEthereumWallet(accessToken: String, otherAddress: String?): Result<String> = when (mode) {
        1 -> address((target as WalletWebView).createEthereumWallet(accessToken, otherAddress))
        else -> (target as RpcClient).createWallet(accessToken, "ethereum")
    }

    override suspend fun createFirstSolanaWallet(accessToken: String, otherAddress: String?): Result<String> = when (mode) {
        1 -> address((target as WalletWebView).createSolanaWallet(accessToken, otherAddress))
        else -> (target as RpcClient).createWallet(accessToken, "solana")
    }

    override suspend fun createAdditionalEthereumWallet(accessToken: String, walletId: String?, walletIndex: Int): Result<String> = when (mode) {
        // A null walletId is sent to the iframe as an empty string. On the API path, walletId and
        // walletIndex are not sent, so the call is the same as a first-wallet request.
        1 -> address((target as WalletWebView).createAdditionalWallet(accessToken, walletId ?: "", walletIndex))
        else -> (target as RpcClient).createWallet(accessToken, "ethereum")
    }

    override suspend fun createAdditionalSolanaWallet(accessToken: String, walletId: String?, walletIndex: Int): Result<String> = when (mode) {
        1 -> address((target as WalletWebView).createAdditionalWallet(accessToken, walletId ?: "", walletIndex))
        else -> (target as RpcClient).createWallet(accessToken, "solana")
    }

    /**
     * Ethereum and additional-wallet replies yield address, and Solana replies yield publicKey;
     * any other Success payload becomes a failure.
     */
    private fun address(result: WalletResult): Result<String> = when (result) {
        is Success -> when (val response = result.value) {
            is CreateEthereumWalletResponse -> Result.success(response.data.address)
            is CreateSolanaWalletResponse -> Result.success(response.data.publicKey)
            is CreateAdditionalWalletResponse -> Result.success(response.data.address)
            else -> Result.failure(Exception("Unexpected wallet creation response."))
        }
        else -> {
            // Every non-Success result is cast to Error; its message is logged and becomes the
            // failure's message.
            val error = result as Error
            logger.error("Wallet creation failed: ${error.message}")
            Result.failure(Exception(error.message))
        }
    }
}

/**
 * The wallet API for server wallets. Each request is authorised by the user signer's signature
 * of its body, from the iframe.
 */
class RpcClient(
    private val httpClient: HttpClient,
    private val signerProvider: () -> Any?,
    private val appId: String,
) : WalletClient {
    /**
     * Fields the API adds beyond those read are skipped rather than failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * runCatching turns any exception, whether from signing, HTTP or parsing, into a failed
     * Result.
     */
    suspend fun createWallet(accessToken: String, chainType: String): Result<String> = runCatching {
        // For chainType solana the body is {"chain_type":"solana"}; this exact string is both
        // signed and sent.
        val body = buildJsonObject { put("chain_type", chainType) }.toString()
        val text = httpClient.postResource(WalletCreateResource.INSTANCE.serializer(), WalletCreateResource.INSTANCE) {
            authorise(accessToken, body)
        }
        // A reply without an address key makes getValue throw, which runCatching returns as a
        // failure.
        json.parseToJsonElement(text).jsonObject.getValue("address").jsonPrimitive.content
    }

    override suspend fun execute(request: WalletApiRpcRequest, walletId: String, accessToken: String): Result<WalletApiRpcResponse> = runCatching {
        @Suppress("UNCHECKED_CAST")
        val body = json.encodeToString(WalletApiRpcRequest.Companion.serializer() as KSerializer<WalletApiRpcRequest>, request)
        // The reply text is decoded as WalletApiRpcResponse with the same lenient Json.
        val text = httpClient.post("wallets/$walletId/rpc") { authorise(accessToken, body) }.bodyAsText()
        @Suppress("UNCHECKED_CAST")
        json.decodeFromString(WalletApiRpcResponse.Companion.serializer() as KSerializer<WalletApiRpcResponse>, text)
    }

    private suspend fun HttpRequestBuilder.authorise(accessToken: String, body: String) {
        // signerProvider is called on each request and its result is cast to WebViewSigner. A
        // failed signature throws through getOrThrow and ends the request before any header is
        // set.
        val signature = (signerProvider() as WebViewSigner).signMessage(body.toByteArray()).getOrThrow()
        bearerAuth(accessToken)
        // The standard, padded base64 of the signature over the body's UTF-8 bytes.
        header("lanvira-authorization-signature", Base64.getEncoder().encodeToString(signature))
        // Passes to jsonBody the same string that was signed.
        jsonBody(body)
    }
}
