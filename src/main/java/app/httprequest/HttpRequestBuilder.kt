package app.httprequest

import app.content.EmptyContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.appendAll
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.Job

// The key under which ktor keeps a request's body type (ktor's own constant is internal).
private val BodyTypeAttributeKey: AttributeKey<TypeInfo> = AttributeKey<TypeInfo>("BodyTypeAttributeKey")

/**
 * A request builder.
 *
 * @see [HttpMessageBuilder]
 */
public class HttpRequestBuilder() : HttpMessageBuilder {
  public override val headers: HeadersBuilder = HeadersBuilder(0)

  /**
   * HTTP method of the request.
   */
  public var method: HttpMethod = HttpMethod.Get

  /**
   * Url of the request.
   */
  public val url: URLBuilder = URLBuilder()

  /**
   * Body of the request.
   */
  public var body: Any = EmptyContent.INSTANCE

  /**
   * [Job] of the request's execution.
   */
  public var executionJob: Job = Job()

  public val attributes: Attributes = Attributes()

  /**
   * [TypeInfo] of the body, kept in [attributes] under [BodyTypeAttributeKey].
   */
  public var bodyType: TypeInfo?
    get() = attributes.getOrNull(BodyTypeAttributeKey)
    set(value) {
      // A null value removes the key, so the getter yields null again.
      if (value != null) attributes.put(BodyTypeAttributeKey, value)
      else attributes.remove(BodyTypeAttributeKey)
    }

  public fun copyFrom(builder: HttpRequestBuilder) {
    // The same job object is shared, so completing or cancelling it affects both builders.
    executionJob = builder.executionJob

    method = builder.method
    body = builder.body
    bodyType = builder.bodyType

    headers.appendAll(builder.headers)

    url.takeFrom(builder.url)
    // Self-assignment so that the setter runs.
    url.encodedPathSegments = url.encodedPathSegments

    // Every source attribute is copied, including the body type key already set above.
    builder.attributes.allKeys.forEach { key ->
      @Suppress("UNCHECKED_CAST")
      attributes.put(key as AttributeKey<Any>, builder.attributes[key])
    }
  }
}
