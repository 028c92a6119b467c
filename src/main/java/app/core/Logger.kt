/*
 * Writes SDK log lines to Android's Log under one tag, filtered by a configured minimum level. It
 * also tracks network connectivity for the rest of the SDK through connectionState. The flag is
 * seeded from the active network at construction and then kept current by a default-network
 * callback.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import app.logging.LogLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The SDK's logger, which also watches the device's network connection.
 */
class Logger(context: Context, private val logLevel: LogLevel) {
    /**
     * Starts as true, so when there is no ConnectivityManager the SDK treats the device as
     * connected.
     */
    private val connected = MutableStateFlow(true)

    /** True while the device has a network connection. */
    val connectionState: StateFlow<Boolean> = connected

    init {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        if (connectivity != null) {
            @Suppress("DEPRECATION")
            connected.value = connectivity.activeNetworkInfo?.isConnected == true
            connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    connected.value = true
                }

                override fun onLost(network: Network) {
                    connected.value = false
                }
            })
        }
    }

    /**
     * log is an alias for info, so it obeys the INFO threshold.
     */
    fun log(message: String) = info(message)

    fun info(message: String) {
        if (logLevel <= LogLevel.INFO) Log.i(TAG, message)
    }

    fun warn(message: String) {
        if (logLevel <= LogLevel.WARN) Log.w(TAG, message)
    }

    fun error(message: String) {
        if (logLevel <= LogLevel.ERROR) Log.e(TAG, message)
    }

    private companion object {
        const val TAG = "Lanvira"
    }
}
