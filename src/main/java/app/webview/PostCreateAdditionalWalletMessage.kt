/*
 * Asks the iframe to create an additional wallet and maps the reply to a WalletResult. It stores a
 * new channel in pendingRequests under the request id before posting on the main thread, then
 * suspends until the reply string is sent on that channel. When isErrorReply holds, the reply is
 * read as an IFrameErrorResponse, otherwise as a CreateAdditionalWalletResponse; a decode that
 * throws turns into the fixed response_not_deserializable error.
 */
package app.webview

import app.ixreren.CreateAdditionalWalletResponse
import app.ixreren.Error
import app.ixreren.IFrameErrorResponse
import app.ixreren.Success
import app.ixreren.WalletResult
import app.ixreren.WalletRpcRequest
import app.ixreren.requestId
import app.ixreren.WebviewResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/**
 * Sends a message to the iFrame via `postMessage`, and returns the parsed response.
 * @param request - the request, whose ID keys the pending result.
 * @param message - the message to send to the iFrame.
 * @return a [WalletResult] containing the appropriate [WebviewResponse] or an [Error].
 */
internal suspend fun WalletWebView.postCreateAdditionalWalletMessage(
    request: WalletRpcRequest,
    message: String,
): WalletResult {
    // The id keys the pending entry; reusing it in another call replaces this channel in the map.
    val requestId = request.requestId

    // Post a message to the iFrame and await the result
    val promise = Channel<String>()
    // The entry is registered before the message goes out, so an immediate reply finds its
    // channel.
    pendingRequests[requestId] = promise
    // Only the send is on the main dispatcher. Waiting happens on the caller's context.
    withContext(Dispatchers.Main) {
        postMessage(message)
    }
    // This suspends on a rendezvous channel until the reply for this ID arrives. No timeout
    // applies.
    val result = promise.receive()
    logInfo("Received webview result! $result")

    try {
        // A reply with a top-level "error" field takes the error path; a failed error decode
        // falls through to the generic error below.
        if (isErrorReply(result)) {
            val error = json
                .decodeJava<IFrameErrorResponse>(result)
            logError("Error received in post message! $error")
            // Carries the iframe's error type and message through unchanged, in place of the
            // generic deserialization error.
            return Error(error.error.type, error.error.message)
        }

        val response = json
            .decodeJava<CreateAdditionalWalletResponse>(result)
        logInfo("Success received in post message! $response")
        // Reached only when the reply decodes as a CreateAdditionalWalletResponse.
        return Success(response)
    } catch (e: Exception) {
        // We may hit this if the request failed erroneously and the response returned had an unexpected structure
        logError("We don't support the response type structure in the received message! Message: $result.\nError: ${e.message}")
    }

    // This is reached only when a decode threw.
    return Error("response_not_deserializable", "The iFrame response couldn't be deserialized")
}
