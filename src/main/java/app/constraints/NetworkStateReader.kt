/*
 * Reads the active network's connection, validation, metering and roaming status from
 * ConnectivityManager into one NetworkState.
 */
package app.constraints

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.work2.Logger2
import app.workconstraints.NetworkState

private const val DEFAULT_VALUE = 0
fun ConnectivityManager.getNetworkState(): NetworkState {
    val activeNetworkInfo = this.activeNetworkInfo
    val isConnected = activeNetworkInfo?.isConnected == true
    // A network counts as fast only when the system has validated it; no network or no
    // capabilities gives false.
    val isConnectedFast = try {
        getNetworkCapabilities(activeNetwork)?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_VALIDATED
        ) ?: false
    } catch (e: SecurityException) {
        // Capabilities that can't be read count as not validated.
        Logger2.getInstance()
        false
    }
    val isMetered = isActiveNetworkMetered
    // With no active network the safe call gives null, so not-roaming is false, not true.
    val isNotRoaming = activeNetworkInfo?.isRoaming == false
    return NetworkState(isConnected, isConnectedFast, isMetered, isNotRoaming)
}
private val TAG = Logger2.makeTag("NetworkStateTracker")
