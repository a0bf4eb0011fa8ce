package network

import android.bluetooth.BluetoothAdapter
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device's network and Bluetooth state, kept up to date once NetworkStateCollector has started
 * the two checkers.
 */
class NetworkStateHolder private constructor() {
    var connectivityManager: ConnectivityManager? = null

    val isConnected = MutableStateFlow(false)
    val isBluetoothOn = MutableStateFlow(false)

    /** Follows the default network until cancelled. */
    suspend fun connectivityChecker() {
        val manager = connectivityManager ?: return
        isConnected.value = manager.activeNetwork != null
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                isConnected.value = true
            }

            override fun onLost(network: Network) {
                isConnected.value = false
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        try {
            awaitCancellation()
        } finally {
            manager.unregisterNetworkCallback(callback)
        }
    }

    /** Reads whether Bluetooth is on. */
    suspend fun bluetoothChecker() {
        isBluetoothOn.value = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    }

    companion object {
        val instance = NetworkStateHolder()
    }
}
