package app.webview

import app.ixreren.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PingReadyLoop(val webView: WalletWebView, val scope: CoroutineScope) {

    suspend fun run(): Result<Unit> {
        // A true from requestQueue.await() aborts with failure; it is checked before the first
        // ping and before every retry.
        if (webView.requestQueue.await()) {
            return Result.failure(Exception("Unexpected error while pinging ready."))
        }
        var isReadyPingSuccessful = WalletWebView.pingIframe(webView)

        while (isReadyPingSuccessful !is Success) {
            // With no Job in the scope this check never fires, and the loop adds no delay between
            // retries.
            if (scope.coroutineContext[Job]?.isActive == false) {
                WalletWebView.logDebug(webView, "Coroutine cancelled -- breaking from ping ready loop.")
                return Result.failure(Exception("Unexpected error while pinging ready."))
            }
            if (webView.requestQueue.await()) {
                return Result.failure(Exception("Unexpected error while pinging ready."))
            }
            isReadyPingSuccessful = WalletWebView.pingIframe(webView)
        }
        webView.requestQueue.set(true)
        return Result.success(Unit)
    }
}
