/*
 * Runs as a suspend function of a CoroutineScope. On its first call it stores the system
 * ConnectivityManager in the shared NetworkStateHolder instance and starts the connectivity and
 * Bluetooth checkers on IO threads.
 */
package app.injection

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.lorririo.invoicemaker.InvoiceMakerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.NetworkStateHolder

internal class NetworkStateCollector(private val app: InvoiceMakerApp) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        NetworkStateHolder.instance.run {
            // Monitoring is set up only once
            if (connectivityManager == null) {
                val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
                connectivityManager =
                    app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // Each checker runs in a fresh IO scope rather than the scope passed to invoke, so
                // cancelling that scope does not stop them.
                CoroutineScope(Dispatchers.IO).launch {
                    connectivityChecker()
                }
                CoroutineScope(Dispatchers.IO).launch {
                    bluetoothChecker()
                }
            }
        }
    }
}
