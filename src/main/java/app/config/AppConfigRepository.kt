/*
 * Fetches the app's settings from the apps/appId endpoint and pulls the embedded wallet mode out
 * of the JSON into an AppConfig. Any failure is logged and returned as a failed Result rather than
 * thrown, whether it comes from the request, the parsing, a missing key or a mode the serializer
 * doesn't know.
 */
package app.config

import app.core.Logger
import appconfig.EmbeddedWalletMode
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/** The app's settings from the API: where its embedded wallets keep their keys. */
data class AppConfig(val walletConfig: EmbeddedWalletMode)

class AppConfigRepository(
    private val httpClient: HttpClient,
    private val appId: String,
    private val logger: Logger,
) {
    suspend fun fetchConfig(): Result<AppConfig> = try {
        val config = Json.parseToJsonElement(httpClient.get("apps/$appId").bodyAsText()).jsonObject
        // getValue throws NoSuchElementException when either key is absent, and jsonObject throws
        // when embedded_wallet_config is not an object. The catch below turns both into a failure.
        val mode = config.getValue("embedded_wallet_config").jsonObject.getValue("mode")
        @Suppress("UNCHECKED_CAST")
        val serializer = EmbeddedWalletMode.Companion.serializer() as KSerializer<EmbeddedWalletMode>
        Result.success(AppConfig(Json.decodeFromJsonElement(serializer, mode)))
    } catch (e: Exception) {
        logger.error("Failed to fetch the app config: ${e.message}")
        Result.failure(e)
    }
}
