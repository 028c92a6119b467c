/*
 * Sends a request string to the wallet iFrame, suspends until the reply for that request arrives,
 * and turns the reply into a WalletResult. Before posting, a rendezvous channel is stored in the
 * web view's pendingRequests under the request's ID, and the reply is received from that channel
 * as a raw string. The reply is then decoded one of two ways. An iFrame error becomes an Error
 * carrying the iFrame's type and message. Anything else is decoded as a WalletRpcResponse and
 * wrapped in Success. A failure in either decode ends in one fixed response_not_deserializable
 * Error.
 */
package app.webview

import app.ixreren.Error
import app.ixreren.IFrameErrorResponse
import app.ixreren.SolanaSignMessageResponseData
import app.ixreren.Success
import app.ixreren.WalletResult
import app.ixreren.WalletRpcRequest
import app.ixreren.requestId
import app.ixreren.WalletRpcResponse
import kotlinx.serialization.KSerializer
import app.ixreren.WebviewResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/**
 * Sends a message to the iFrame via `postMessage`, and returns the response parsed into a WalletRpcResponse.
 * @param request - the request, whose ID keys the pending result.
 * @param message - the message to send to the iFrame.
 * @return a [WalletResult] containing the appropriate [WebviewResponse] or an [Error].
 */
internal suspend fun WalletWebView.postSolanaRpcMessage(
    request: WalletRpcRequest,
    message: String,
): WalletResult {
    val requestId = request.requestId

    // Post a message to the iFrame and await the result
    val promise = Channel<String>()
    // The entry is registered before the message is posted, so a reply that comes back at once
    // already has a channel waiting for it under this ID.
    pendingRequests[requestId] = promise
    // Only the post runs on the main dispatcher. The wait below resumes on the caller's context,
    // so the main thread is not held while the reply is pending.
    withContext(Dispatchers.Main) {
        postMessage(message)
    }
    // This is a rendezvous channel, so this suspends until the reply for this ID is sent. No
    // timeout applies here.
    val result = promise.receive()
    logInfo("Received webview result! $result")

    try {
        // A reply with a top-level "error" field takes the error path; a failed error decode
        // falls through to the generic error below.
        if (isErrorReply(result)) {
            val error = json
                .decodeJava<IFrameErrorResponse>(result)
            logError("Error received in post message! $error")
            // The iFrame's own error type and message become the returned Error, so callers see
            // the iFrame's error code rather than response_not_deserializable.
            return Error(error.error.type, error.error.message)
        }

        // All iFrame responses should be wrapped in a `WalletRpcResponse`
        val response = json
            .decodeFromString(
                WalletRpcResponse.Companion.serializer<SolanaSignMessageResponseData>(SolanaSignMessageResponseData.Companion.serializer())
                    as KSerializer<WalletRpcResponse<*>>,
                result,
            )
        logInfo("Success received in post message! $response")
        // The whole decoded WalletRpcResponse is handed back inside Success, not only its data.
        return Success(response)
    } catch (e: Exception) {
        // We may hit this if the request failed erroneously and the response returned was not a WalletRpcResponse
        logError("We don't support the response type structure in the received message! Message: $result.\nError: ${e.message}")
    }

    // This is reached only when one of the decodes above threw.
    return Error("response_not_deserializable", "The iFrame response couldn't be deserialized")
}
