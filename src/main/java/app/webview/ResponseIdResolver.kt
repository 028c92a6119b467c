package app.webview

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ResponseIdResolver(val message: String, val webView: WalletWebView) {
    suspend fun resolve() {
        // A message that is not a JSON object, or a non-primitive id, throws and is only logged by
        // the catch.
        try {
            // Decode the incoming message as a JsonElement first
            val jsonElement: JsonElement = Json.decodeFromString(message)
            
            // Extract the ID if it exists
            val id = jsonElement.jsonObject["id"]?.jsonPrimitive?.takeIf { it !is JsonNull }?.content

            // Look up the pending request and send the message to it
            val pendingRequest = webView.pendingRequests.get(id)
            // Ids are looked up as text, so a numeric id 7 matches "7"; a missing or JSON null id
            // gives null.
            if (null != pendingRequest) {
                // Suspends until the waiting handler receives, since its channel is unbuffered.
                pendingRequest.send(message)
            } else {
                webView.logError("There is no associated request to the id specified in response.")
            }
        } catch (e: Exception) {
            webView.logError("Response decoding error. " + e)
        }
    }
}
