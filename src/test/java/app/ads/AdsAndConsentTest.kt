/*
 * Checks that the consent flow reports ads as ready and loads the app-open ad. It also checks that
 * the interstitial counter limit comes from remote config, and that interstitials show on every
 * third tab change for free users and never for premium ones. InterstitialAdState and
 * AppOpenAdManager are objects shared across tests, so the second test sets the counter and limit
 * itself before counting. awaitUntil pumps the main looper in 10 ms steps for up to 10 s, then
 * asserts the condition.
 */
package app.ads

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import ads.AdsManager
import app.ads.manager.AppOpenAdManager
import app.ads.manager.InterstitialAdState
import app.onboarding.ConsentFlow
import app.onboarding.ConsentResultHandler
import app.remoteconfig.RemoteConfigManager
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm
import datastore.DatastoreManager
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsAndConsentTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // The short sleep gives background threads time to post their results before the next
            // check.
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    @Test
    fun theConsentUpdateLeadsToAdsInit() {
        val remoteConfig = RemoteConfigManager(context)
        val results = CopyOnWriteArrayList<Boolean>()
        val handler = object : ConsentResultHandler {
            override fun invoke(adsReady: Boolean) {
                results += adsReady
            }
        }
        ConsentFlow(activity, context, AdsManager(context, remoteConfig), handler).invoke()
        // The app-open ad of AppOpenAdManager, created once ads are initialised, loads at once.
        awaitUntil { results.isNotEmpty() && AppOpenAdManager.appOpenAd != null }
        assertEquals(listOf(true), results)
        // After initialisation, the limit held by InterstitialAdState is expected to equal remote
        // config's interCounter.
        assertEquals(remoteConfig.interCounter, InterstitialAdState.adCounterLimit)
    }

    /** Changes tabs [times] times and returns on which of them an interstitial was shown. */
    private fun changeTabs(times: Int, isPremium: Boolean): List<Int> = (1..times).filter {
        // A load runs on every change, so an ad is held each time; if the show skips it,
        // isAdLoaded stays true and that change is filtered out.
        InterstitialAdState.load(activity, 0)
        awaitUntil { InterstitialAdState.isAdLoaded }
        InterstitialAdState.showInterstitial({ }, activity, true, isPremium)
        // Showing uses the held ad up.
        !InterstitialAdState.isAdLoaded.also { awaitUntil { !AppOpenAdManager.isShowingAd } }
    }

    @Test
    fun interstitialsFollowTheCounterAndPremiumUsersSeeNone() {
        // The first test may have set the limit from remote config, so both values are reset here.
        InterstitialAdState.adCounter = 0
        InterstitialAdState.adCounterLimit = 2
        // Counter 0, limit 2: changes 1 and 2 only count, 3 shows, and the count starts again so
        // that 6 shows next.
        assertEquals(listOf(3, 6), changeTabs(6, isPremium = false))

        val datastore = DatastoreManager(context)
        runBlocking { datastore.save(true, "is_premium_user") }
        // BottomAppBarVm reads the stored premium flag; its collapsed state turns true once that
        // flag is read, and that value is passed as isPremium.
        val bar = BottomAppBarVm(datastore, RemoteConfigManager(context))
        awaitUntil { bar.collapsed.value }
        assertEquals(emptyList<Int>(), changeTabs(6, isPremium = bar.collapsed.value))
    }
}
