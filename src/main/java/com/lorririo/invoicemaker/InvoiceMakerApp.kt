/*
 * The Application gives Hilt's entry points the single app-wide AppComponent and, in onCreate,
 * starts the network-state collector on the IO dispatcher.
 */
package com.lorririo.invoicemaker

import android.app.Application
import app.injection.AppComponent
import app.injection.NetworkStateCollector
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import modules.AppModule

/** The application: it builds the app's dependency graph and starts the network monitoring. */
class InvoiceMakerApp : Application(), GeneratedComponentManager<AppComponent> {
    /**
     * Made on the first generatedComponent call, even one before onCreate, and shared by every
     * later caller.
     */
    private val component by lazy { AppComponent(AppModule(this)) }

    override fun generatedComponent(): AppComponent = component

    override fun onCreate() {
        super.onCreate()
        CoroutineScope(Dispatchers.IO).launch(block = NetworkStateCollector(this))
    }
}
