/*
 * Starts a webview session by suspending until awaitReady returns.
 */
package app.webview

internal suspend fun WalletWebView.webViewSessionStarter() {
    awaitReady()
}
