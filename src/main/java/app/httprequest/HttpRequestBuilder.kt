package app.httprequest

import kotlinx.coroutines.Job

/**
 * A request builder.
 *
 * @see [HttpMessageBuilder]
 */
public class HttpRequestBuilder() : HttpMessageBuilder {
  public override val headersBuilder: HeadersBuilder = HeadersBuilder(0)

  /**
   * HTTP method of the request.
   */
  public var method: HttpMethod = HttpMethod.Get

  /**
   * Url of the request.
   */
  public val url: UrlBuilder = UrlBuilder()

  /**
   * Body of the request.
   */
  public var body: Any = EmptyContent

  /**
   * [Job] of the request's execution.
   */
  public var executionJob: Job = Job()

  public val attributes: Attributes = Attributes()

  /**
   * [HttpTimeoutCapabilityConfiguration] kept in [attributes] under [TimeoutConfigAttributeKey].
   */
  public var timeoutConfig: HttpTimeoutCapabilityConfiguration?
    get() = attributes.getOrNull(TimeoutConfigAttributeKey)
    set(value) {
      // A null value removes the key, so the getter yields null again.
      if (value != null) attributes.put(TimeoutConfigAttributeKey, value)
      else attributes.remove(TimeoutConfigAttributeKey)
    }

  public fun copyFrom(builder: HttpRequestBuilder) {
    // The same job object is shared, so completing or cancelling it affects both builders.
    executionJob = builder.executionJob

    method = builder.method
    body = builder.body
    timeoutConfig = builder.timeoutConfig

    headersBuilder.appendAll(builder.headersBuilder)

    url.takeFrom(builder.url)
    // Self-assignment so that the setter runs.
    url.pathSegments = url.pathSegments

    // Every source attribute is copied, including the timeout key already set above.
    builder.attributes.allKeys.forEach { key ->
      @Suppress("UNCHECKED_CAST")
      attributes.put(key as AttributeKey<Any>, builder.attributes[key])
    }
  }
}
