package app.webview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WalletWebView.networkRestoredReset() {
    logInfo("Network restored, resetting webview.")
    // The queue is reset before the webview is reloaded, with finished set to false.
    requestQueue.reset(finished = false)
    // The immediate dispatcher runs this without redispatching when the caller is already on the
    // main thread.
    withContext(Dispatchers.Main.immediate) {
        resetWebView()
    }
}
