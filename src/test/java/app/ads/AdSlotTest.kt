/*
 * Shows one native ad slot in a Robolectric activity and checks what it binds before and after the
 * premium flag is stored. showSlot gives AdSlot.show a mutable state to fill, then pumps the main
 * looper until that state holds an ad or the wait times out. The test first subscribes
 * PremiumState to the DataStore, saves "is_premium_user", and waits for PremiumState to report
 * premium before showing a second slot.
 */
package app.ads

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.premium.PremiumState
import com.google.android.gms.ads.nativead.NativeAd
import datastore.DatastoreManager
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdSlotTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Shows one ad slot and returns the ad it bound, if any, after the stand-in SDK answered. */
    private fun showSlot(): NativeAd? {
        val ad = mutableStateOf<NativeAd?>(null)
        // Robolectric's package manager resolves no activity that is not registered, so
        // ActivityScenario.launch could not start ComponentActivity without this.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { AdSlot.show("ca-app-pub-0000000000000000/0000000000", ad, mutableStateOf(false), {}, {}) }
        }
        // Each poll advances the main looper by 10 ms so that callbacks posted there run;
        // waitUntil throws if no ad arrives within 3 s.
        compose.waitUntil(3_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); ad.value != null }
        return ad.value
    }

    @Test
    fun theSlotShowsANativeAdUnlessThePremiumFlagIsSet() {
        val datastore = DatastoreManager(context)
        PremiumState.follow(datastore, MainScope())
        assertEquals("Sample ad", showSlot()?.headline)

        runBlocking { datastore.save(true, "is_premium_user") }
        // Waits until the saved flag has reached PremiumState, so the second slot cannot still see
        // a non-premium state.
        compose.waitUntil(3_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); PremiumState.state.value.isPremium }
        // With premium set, no ad is expected, so waitUntil throws; runCatching turns that timeout
        // into the null the assertion wants.
        assertNull(runCatching { showSlot() }.getOrNull())
    }
}
