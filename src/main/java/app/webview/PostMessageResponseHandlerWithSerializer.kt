/*
 * Posts a request message to the web view and suspends until a reply carrying the same id is
 * delivered through a channel in the web view's shared pending-request map. Error replies become
 * Error with the iframe's type and message. Any other reply is decoded as a WalletRpcResponse
 * whose payload type is String, and is wrapped in Success. A failure in either decode ends in the
 * catch and returns a fixed response_not_deserializable Error, so a bad reply does not escape as
 * an exception.
 */
package app.webview

import app.ixreren.Error
import app.ixreren.IFrameErrorResponse
import app.ixreren.Success
import app.ixreren.WalletResult
import app.ixreren.WalletRpcRequest
import app.ixreren.WalletRpcResponse
import app.ixreren.WebviewResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

class PostMessageResponseHandlerWithSerializer(val webView: WalletWebView, val request: WalletRpcRequest, val message: String) {
    suspend fun handle(): WalletResult {
        val pendingRequest = Channel<String>()
        // Registered before posting so a reply that comes back immediately can still be routed to
        // this channel by its id.
        webView.pendingRequests[request.id] = pendingRequest

        withContext(Dispatchers.Main) {
            webView.postMessage(message)
        }

        // Suspends with no timeout until a reply for request.id is sent to this channel.
        val webviewResult = pendingRequest.receive()
        webView.logInfo("Received webview result! $webviewResult")

        return try {
            // A reply with a top-level "error" field takes the error path; a failed error decode
            // falls to the catch.
            if (webView.isErrorReply(webviewResult)) {
                val err = webView.json.decodeJava<IFrameErrorResponse>(webviewResult)
                webView.logError("Error received in post message! $err")
                return Error(err.error.type, err.error.message)
            }

            // WalletRpcResponse is generic, so the serializer for its type argument is passed in.
            val result: WebviewResponse = webView.json.decodeFromString(WalletRpcResponse.Companion.serializer<String>(String.serializer()) as KSerializer<WalletRpcResponse<*>>, webviewResult)
            webView.logInfo("Success received in post message! $result")
            Success(result)
        } catch (ex: Exception) {
            // The whole raw reply is logged with the exception message, since the caller gets only
            // the fixed error code.
            webView.logError("We don't support the response type structure in the received message! Message: $webviewResult.\nError: ${ex.message}")
            Error("response_not_deserializable", "The iFrame response couldn't be deserialized")
        }
    }
}
