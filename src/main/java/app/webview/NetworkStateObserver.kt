package app.webview

import app.network.networkRestoredEvents
import kotlinx.coroutines.flow.collectLatest

// Resets the webview on every network-restored event
internal suspend fun WalletWebView.networkStateObserver() {
    // collectLatest cancels a reset still in progress when another restored event arrives.
    state.networkRestoredEvents().collectLatest {
        networkRestoredReset()
    }
}
