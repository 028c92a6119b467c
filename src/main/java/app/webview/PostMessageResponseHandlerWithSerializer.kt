package app.webview

import app.ixreren.Error
import app.ixreren.IFrameErrorResponse
import app.ixreren.Success
import app.ixreren.WalletResult
import app.ixreren.WalletRpcRequest
import app.ixreren.WalletRpcResponse2
import app.ixreren.WebviewResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import u6.r0_2

class PostMessageResponseHandlerWithSerializer(val webView2: WalletWebView, val request: WalletRpcRequest, val requestId: String) {
    suspend fun handle(): WalletResult {
        val pendingRequest = Channel<String>()
        // Registered before posting so an immediate reply finds its channel; the sender then waits
        // for the receive below.
        webView2.pendingRequests[request.id] = pendingRequest

        withContext(Dispatchers.Main) {
            postToIframeWithSerializer(requestId, webView2)
        }

        // No timeout; only a matching reply or cancellation resumes this.
        val webviewResult = pendingRequest.receive()
        webView2.logInfo("Received webview result! $webviewResult")

        return try {
            // Any reply containing "error" anywhere takes this branch; a failed error decode falls
            // to the catch.
            if (webviewResult.contains("error")) {
                val err = webView2.json.decodeFromString<IFrameErrorResponse>(webviewResult)
                WalletWebView.logError(webView2, "Error received in post message! $err")
                return Error(err.error.type, err.error.message)
            }

            // WalletRpcResponse2 is generic, so the serializer for its type argument is passed in.
            val result: WebviewResponse = webView2.json.decodeFromString(WalletRpcResponse2.serializer(r0_2.a), webviewResult)
            webView2.logInfo("Success received in post message! $result")
            Success(result)
        } catch (ex: Exception) {
            WalletWebView.logError(webView2, "We don't support the response type structure in the received message! Message: $webviewResult.\nError: ${ex.message}")
            Error(type = "response_not_deserializable", message = "The iFrame response couldn't be deserialized")
        }
    }
}
