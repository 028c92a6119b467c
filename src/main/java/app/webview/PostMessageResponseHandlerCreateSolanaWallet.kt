/*
 * Posts a create-Solana-wallet message to the iframe, waits for its reply and maps it to a
 * WalletResult. handle registers a channel under request.id in the webview's pendingRequests and
 * posts on the main thread. It then decodes the received string as an IFrameErrorResponse or a
 * CreateSolanaWalletResponse, depending on isErrorReply.
 */
package app.webview

import app.ixreren.CreateSolanaWalletResponse
import app.ixreren.Error
import app.ixreren.IFrameErrorResponse
import app.ixreren.Success
import app.ixreren.WalletResult
import app.ixreren.WalletRpcRequest
import app.ixreren.WebviewResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/**
 * Each handle call stores a new channel under the same request.id, so calling it twice replaces
 * the first registration.
 */
class PostMessageResponseHandlerCreateSolanaWallet(val webView: WalletWebView, val request: WalletRpcRequest, val message: String) {
    suspend fun handle(): WalletResult {
        val pendingRequest = Channel<String>()
        // Registered before posting so an immediate reply finds its channel; being unbuffered, the
        // sender waits for the receive below.
        webView.pendingRequests[request.id] = pendingRequest

        withContext(Dispatchers.Main) {
            webView.postMessage(message)
        }

        // No timeout: waits until a matching reply arrives or the coroutine is cancelled.
        val webviewResult = pendingRequest.receive()
        webView.logInfo("Received webview result! $webviewResult")

        return try {
            // A reply with a top-level "error" field takes the error path; a failed error decode
            // ends in the catch below.
            if (webView.isErrorReply(webviewResult)) {
                val err = webView.json.decodeJava<IFrameErrorResponse>(webviewResult)
                webView.logError("Error received in post message! $err")
                // This return leaves handle directly instead of becoming the try expression's
                // value.
                return Error(err.error.type, err.error.message)
            }

            val result: WebviewResponse = webView.json.decodeJava<CreateSolanaWalletResponse>(webviewResult)
            webView.logInfo("Success received in post message! $result")
            Success(result)
        } catch (ex: Exception) {
            webView.logError("We don't support the response type structure in the received message! Message: $webviewResult.\nError: ${ex.message}")
            // Any decode exception, including one from the error branch, ends here as the catch's
            // value.
            Error("response_not_deserializable", "The iFrame response couldn't be deserialized")
        }
    }
}
