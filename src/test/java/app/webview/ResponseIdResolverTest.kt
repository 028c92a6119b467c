/*
 * Registers two channels in the web view's pendingRequests under "first" and "second", then
 * resolves one reply carrying id "second" and one carrying an id that matches neither. It expects
 * the second channel to hold the full reply text and the first to stay empty. The unmatched reply
 * must pass through resolve() without throwing. withTimeoutOrNull gives null after 1000 ms instead
 * of hanging, so a lost reply fails the assertEquals rather than blocking the test.
 */
package app.webview

import app.core.Logger
import app.logging.LogLevel
import config.Environment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.iframe.IframeStandInWebView

/** Iframe replies reach the request waiting under their id, and only that one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [IframeStandInWebView::class])
class ResponseIdResolverTest {
    @Test
    fun replyGoesToTheRequestWithItsId() {
        val context = RuntimeEnvironment.getApplication()
        // The security provider starts on this thread, as it does at the app's first request.
        java.util.UUID.randomUUID()
        val webView = WalletWebView(context, Environment.Production, "app", "client", LogLevel.NONE, Logger(context, LogLevel.NONE))
        // A buffer of one gives a reply delivered inside resolve() somewhere to wait until
        // receive() runs afterwards on the same thread.
        val first = Channel<String>(1)
        val second = Channel<String>(1)
        webView.pendingRequests["first"] = first
        webView.pendingRequests["second"] = second
        val reply = """{"id":"second","event":"lanvira:iframe:ready"}"""
        runBlocking {
            ResponseIdResolver(reply, webView).resolve()
            ResponseIdResolver("""{"id":"other"}""", webView).resolve()
            assertEquals(reply, withTimeoutOrNull(1000) { second.receive() })
            // tryReceive returns at once, so an empty channel yields null instead of suspending.
            assertNull(first.tryReceive().getOrNull())
        }
    }
}
