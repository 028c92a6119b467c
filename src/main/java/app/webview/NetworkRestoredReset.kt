package app.webview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WalletWebView.networkRestoredReset() {
    logInfo("Network restored, resetting webview.")
    // The gate is reset before the webview is reloaded, with finished set to false.
    readinessGate.reset(finished = false)
    // The immediate dispatcher runs this without redispatching when the caller is already on the
    // main thread.
    withContext(Dispatchers.Main.immediate) {
        resetWebView()
    }
}
