/*
 * Checks the premium screen with its real view model, remote config and billing manager. Prices
 * saved to DataStore must reach PremiumVm and appear under three plan labels. Picking the yearly
 * plan and pressing Continue must hand YEARLY to onBuy. With no billing service the screen must
 * show its error tag while the premium flag stays false. Analytics events are compared only from
 * the count taken before the screen starts.
 */
package app.premium

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import android.content.ComponentName
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import app.remoteconfig.RemoteConfigManager
import com.google.firebase.analytics.FirebaseAnalytics
import config.ScreenDependencies
import com.lorririo.invoicemaker.ui.screens.premium.PremiumVm
import datastore.DatastoreManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plans.ItemEvent

@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun threePlansShowTheStoredPricesAndBuyingWithoutAStoreLeavesTheUserUnpaid() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val datastore = DatastoreManager(context)
        runBlocking {
            datastore.save("$4.99", "monthly_premium_package_price")
            datastore.save("$29.99", "yearly_premium_package_price")
            datastore.save("$59.99", "lifetime_premium_package_price")
        }
        // BillingManager is the real one, so its failed connection attempt is what makes the error
        // tag appear later.
        val vm = PremiumVm(datastore, RemoteConfigManager(context), BillingManager(context, datastore))
        // Events go to Analytics as the screens' callbacks send them (ScreenDependencies.trackEvent).
        val analytics = FirebaseAnalytics.getInstance(context)
        val screens = ScreenDependencies(analytics, context)
        // Taking the count now means only events logged after this point are compared at the end.
        val before = analytics.loggedEvents.size
        var bought: Any? = null
        // The test manifest has no activity: register a plain one to host the screen.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            // onBuy returns a lambda that records plan.value; bought is set only if the screen
            // invokes that returned lambda.
            it.setContent { PremiumScreen(vm, { ScreenDependencies.trackEvent(screens, it) }, {}, onBuy = { plan, _ -> { bought = plan.value } }) }
        }

        // Waits up to five seconds for the prices map to hold the stored lifetime price before
        // looking for the six labels.
        compose.waitUntil(5_000) { vm.prices.value["lifetime"] == "$59.99" }
        for (text in listOf("Monthly", "$4.99", "Yearly", "$29.99", "Lifetime", "$59.99")) {
            compose.onNodeWithText(text).assertExists()
        }
        // performScrollTo brings each node into view first, because the clicks act on a displayed
        // node.
        compose.onNodeWithTag("premium_plan_yearly").performScrollTo().performClick()
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        assertEquals(ItemEvent.YEARLY, bought)

        // No Play Store here: the billing connection fails and the screen says so.
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithTag("premium_billing_error").assertExists() }.isSuccess }
        // Read only after the error tag appears, so the failed connection has already had its
        // chance to change the flag.
        assertFalse(runBlocking { datastore.readPreference(false, "is_premium_user").first() })
        assertEquals(
            listOf("premium_screen_visible", "premium_screen_yearly_plan_clicked", "premium_screen_continue_btn_clicked"),
            analytics.loggedEvents.drop(before),
        )
    }
}
