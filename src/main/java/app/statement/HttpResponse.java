/*
 * Defines an HTTP response as both an HTTP message and a coroutine scope. Subclasses supply the
 * call, the body channel, the request and response times, the status and the protocol version;
 * only the text form is fixed here.
 */
package app.statement;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.HttpMessage;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.date.GMTDate;
import io.ktor.utils.io.ByteReadChannel;

import kotlinx.coroutines.CoroutineScope;

public abstract class HttpResponse implements HttpMessage, CoroutineScope {
	public abstract HttpClientCall call();
	public abstract ByteReadChannel content();
	public abstract GMTDate requestTime();
	public abstract GMTDate responseTime();
	public abstract HttpStatusCode status();
	public abstract HttpProtocolVersion version();
	
	/**
	 * Final so every subclass prints the same form; call() must return a call with a request,
	 * because the URL is read through it.
	 */
	@Override
	public final String toString() {
		// Renders "HttpResponse[<url>, <status>]", with the URL taken from the request of this
		// response's call.
		return "HttpResponse[" + this.call().getRequest().getUrl() + ", " + this.status() + "]";
	}
}
