package app.webview

/**
 * Waits until the webview is ready.
 */
internal suspend fun WalletWebView.webViewReadyWaiter() {
    // This suspends until the queue's await returns. The log line therefore marks readiness.
    requestQueue.await()
    logInfo("Webview is ready!")
}
