/*
 * Runs one HTTP request from a stored builder and returns a copy of the response held in memory,
 * then releases the original. execute calls consumeResponse after saving, so the body is read
 * before the live content is cancelled.
 */
package app.statement

import app.content.ExceptionUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.save
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.cancel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

@OptIn(InternalAPI::class)
internal class HttpStatement(
  private val requestBuilder: HttpRequestBuilder,
  private val client: HttpClient,
) {

  suspend fun execute(): HttpResponse {
    try {
      // The request runs on a fresh copy, so the stored builder's own fields are not reassigned.
      val requestData = HttpRequestBuilder().apply {
        takeFromWithExecutionContext(requestBuilder)
      }
      val call = client.request(requestData).call

      // The saved call's response is returned, and the live one is then released.
      val response = call.save().response
      consumeResponse(call.response)

      return response
    } catch (cause: CancellationException) {
      // Cancellation is rethrown in the form ExceptionUtils.unwrapCancellation returns.
      throw ExceptionUtils.unwrapCancellation(cause)
    }
  }

  suspend fun consumeResponse(response: HttpResponse) {
    // Throws if the response context has no Job.
    val job = response.coroutineContext[Job]!! as CompletableJob
    // Completes the response job, cancels the body channel and then waits for the job, so the
    // release finishes before execute returns; errors from cancel are ignored so that join still
    // runs.
    job.complete()
    try {
      response.rawContent.cancel()
    } catch (e: Throwable) {}
    job.join()
  }

  override fun toString(): String = "HttpStatement[${requestBuilder.url}]"
}
