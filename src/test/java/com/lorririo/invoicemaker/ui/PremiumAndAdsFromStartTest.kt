package com.lorririo.invoicemaker.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import app.ads.manager.AppOpenAdManager
import app.ads.manager.InterstitialAdState
import com.google.firebase.analytics.FirebaseAnalytics
import datastore.DatastoreManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Premium, consent, ads and analytics as a user meets them from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class PremiumAndAdsFromStartTest : AppFromStart() {
    private fun tap(text: String) {
        compose.onAllNodesWithText(text)[0].performClick()
        settle()
    }

    private fun start(config: Map<String, Any>) {
        getStarted(config)
        settle()
    }

    private val analytics get() = FirebaseAnalytics.getInstance(compose.activity).loggedEvents

    @Test
    fun aFirstRunsPremiumScreenShowsThreePlansAndBuyingWithoutAStoreLeavesTheUserUnpaid() {
        start(mapOf("Inter_Premium" to true))
        // Consent was settled at start and the ads initialised: the app-open ad is loaded.
        assertNotNull(AppOpenAdManager.appOpenAd)
        tap("English")
        compose.onNodeWithContentDescription("Save").performClick()
        settle()
        listOf("Monthly", "Yearly", "Lifetime").forEach { compose.onAllNodesWithText(it)[0].assertExists() }
        compose.onNodeWithTag("premium_plan_lifetime").performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodesWithText("Continue")[0].performSemanticsAction(SemanticsActions.OnClick)
        settle()
        compose.onNodeWithTag("premium_billing_error").assertExists()
        assertFalse(runBlocking { DatastoreManager(compose.activity).readPreference(false, "is_premium_user").first() })
        // Closing goes on to onboarding and loads an interstitial for a later screen change.
        assertFalse(InterstitialAdState.isAdLoaded)
        compose.onNodeWithContentDescription("Close").performClick()
        settle()
        compose.onAllNodesWithText("Next")[0].assertExists()
        assertTrue(InterstitialAdState.isAdLoaded)
        assertTrue(analytics.containsAll(listOf("get_started_view", "premium_screen_visible", "premium_screen_continue_btn_clicked", "premium_screen_close_btn_clicked")))
    }

    /** Taps [times] tabs (by default Products and Clients in turn) and returns on which taps an interstitial was shown. */
    private fun changeTabs(times: Int, tab: (Int) -> String = { if (it % 2 == 1) "Products" else "Clients" }) = (1..times).filter {
        val held = InterstitialAdState.interstitialAd
        // The bar's item, not a title of the same text.
        compose.onAllNodes(hasText(tab(it)) and hasClickAction())[0].performClick()
        settle()
        // Showing hands the held ad its callback (InterstitialAdState.show).
        held?.fullScreenContentCallback != null
    }

    @Test
    fun tabChangesShowAnInterstitialAsTheCounterSaysAndNoneToPremiumUsers() {
        start(mapOf("Redirect_User_To_Dashboard" to true, "Inter_Products" to true, "Inter_Clients" to true))
        assertEquals(listOf(3, 6), changeTabs(6))
        // The tab already shown neither opens again nor counts toward an ad.
        assertEquals(emptyList<Int>(), changeTabs(3) { "Clients" })

        runBlocking { DatastoreManager(compose.activity).save(true, "is_premium_user") }
        settle()
        assertEquals(emptyList<Int>(), changeTabs(6))
    }
}
