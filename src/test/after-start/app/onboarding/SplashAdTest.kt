package app.onboarding

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import ads.AdsManager
import app.ads.manager.appOpenLoader
import app.billing.BillingManager
import app.remoteconfig.RemoteConfigManager
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
import datastore.DatastoreManager
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun afterConsentTheSplashAppOpenAdShowsWhileTheGetStartedScreenIsOpen() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val datastore = DatastoreManager(context)
        val remoteConfig = RemoteConfigManager(context).apply { splashAppOpen = true }
        val ads = AdsManager(context, remoteConfig)
        val vm = GetStartedVm(context, datastore, remoteConfig, BillingManager(context, datastore), ads)
        val navigated = mutableStateOf(false)
        val handler = ConsentResultHandler2(
            CoroutineScope(Dispatchers.Main), context, vm, false, navigated, activity, {}, {}, {}, mutableStateOf(false), mutableStateOf(false),
        )
        ConsentFlow(activity, context, ads, handler).invoke()

        // Loaded, shown at once (AppOpenRefreshCallback) and dismissed (AppOpenShowCallback).
        val loader = ads.appOpenLoader
        val deadline = System.currentTimeMillis() + 10_000
        while ((loader.getStartedParams == null || loader.loadingFlow.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue(loader.getStartedParams != null && !loader.loadingFlow.value && loader.appOpenAd == null && !loader.isLoading)
    }
}
