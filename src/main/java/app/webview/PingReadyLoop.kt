/*
 * Repeatedly pings the wallet iframe until one ping returns Success, then records readiness in the
 * web view's shared gate so later runs return at once.
 */
package app.webview

import app.ixreren.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PingReadyLoop(val webView: WalletWebView, val scope: CoroutineScope) {

    suspend fun run(): Result<Unit> {
        // An iframe already marked ready needs no ping; this is checked before the first ping and
        // before every retry.
        if (webView.readinessGate.isReady()) {
            return Result.success(Unit)
        }
        var pingResult = webView.pingIframe()

        while (pingResult !is Success) {
            // A scope without a Job yields null here, which is not false, so such a loop ends only
            // on a successful ping or on readiness.
            if (scope.coroutineContext[Job]?.isActive == false) {
                webView.logDebug("Coroutine cancelled -- breaking from ping ready loop.")
                return Result.failure(Exception("Unexpected error while pinging ready."))
            }
            if (webView.readinessGate.isReady()) {
                return Result.success(Unit)
            }
            pingResult = webView.pingIframe()
        }
        webView.readinessGate.set(true)
        return Result.success(Unit)
    }
}
