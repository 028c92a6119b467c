package app.webview

/**
 * Waits until the webview is ready.
 */
internal suspend fun WalletWebView.webViewReadyWaiter() {
    // This suspends until the gate's await returns. The log line therefore marks readiness.
    readinessGate.await()
    logInfo("Webview is ready!")
}
