/*
 * Posts to the analytics resource and reads client_id from the JSON reply. This is the function
 * ClientAnalyticsIdRepositoryImpl installs as the store's idSource.
 */
package api

import analytics.AnalyticsResource
import analytics.ClientAnalyticsIdRepository
import app.core.Logger
import io.ktor.client.HttpClient
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The API's analytics endpoint, which hands out a client id for this installation. */
class ClientAnalyticsIdApi(
    private val httpClient: HttpClient,
    private val logger: Logger,
    val repository: ClientAnalyticsIdRepository,
) {
    /** A new client id from the API, or null (logged) when the request fails. */
    suspend fun fetchClientId(): String? = try {
        val text = httpClient.postResource(AnalyticsResource.INSTANCE.serializer(), AnalyticsResource.INSTANCE)
        Json.parseToJsonElement(text).jsonObject.getValue("client_id").jsonPrimitive.content
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.warn("Failed to fetch the analytics client id: ${e.message}")
        null
    }
}
