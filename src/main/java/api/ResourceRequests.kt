/*
 * Provides request helpers for the API classes. postResource builds the URL from a resource object
 * and returns the body text; jsonBody marks a request as JSON and sets its body.
 */
package api

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.resources.href
import io.ktor.resources.serialization.ResourcesFormat
import kotlinx.serialization.KSerializer

/**
 * Posts to a resource's path and answers the response text. The serializer is passed because the
 * Java resource classes have no compiled one.
 */
suspend inline fun <T> HttpClient.postResource(
    serializer: KSerializer<*>,
    resource: T,
    block: HttpRequestBuilder.() -> Unit = {},
): String = post {
    @Suppress("UNCHECKED_CAST")
    href(ResourcesFormat(), serializer as KSerializer<T>, resource, url)
    block()
}.bodyAsText()

/** Sends [body] as the request's JSON. */
fun HttpRequestBuilder.jsonBody(body: String) {
    contentType(ContentType.Application.Json)
    setBody(body)
}
