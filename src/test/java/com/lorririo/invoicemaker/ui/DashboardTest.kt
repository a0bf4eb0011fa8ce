package com.lorririo.invoicemaker.ui

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.content.Intent
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard as a user reaches it from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppFromStart() {
    private fun tap(text: String) {
        compose.onAllNodesWithText(text)[0].performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    @Test
    fun eachTabOpensItsScreen() {
        getStarted()
        assertTrue(shows("No invoices yet"))
        tap("Clients")
        assertTrue(shows("No clients yet"))
        tap("Products")
        assertTrue(shows("No products yet"))
        tap("Estimates")
        assertTrue(shows("Create estimate"))
        tap("Invoices")
        assertTrue(shows("No invoices yet"))
    }

    @Test
    fun backOnInvoicesAsksBeforeLeavingAndTheDrawerSharesTheApp() {
        getStarted()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.mainClock.advanceTimeBy(500)
        assertTrue(shows("Are you sure you want to exit the app?"))
        tap("Cancel")
        assertFalse(shows("Are you sure you want to exit the app?"))
        assertFalse(compose.activity.isFinishing)

        compose.onNodeWithContentDescription("Open Drawer").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        tap("Share app")
        val shared = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
    }

    @Test
    fun createOpensTheInvoiceEditorNumberedFromTheCounter() {
        getStarted()
        tap("Create invoice")
        assertTrue(shows("INV0001"))
    }

    @Test
    fun theProductsTabsCreateButtonOpensTheProductForm() {
        getStarted()
        tap("Products")
        tap("Create product")
        assertTrue(shows("Product name"))
    }

    @Test
    fun theDrawersLanguageEntryOpensTheLanguagesAndTheSettingsTabItsPlaces() {
        getStarted()
        tap("Settings")
        assertTrue(shows("Invoice settings"))
        compose.onNodeWithContentDescription("Open Drawer").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        tap("Language")
        assertTrue(shows("English"))
    }

    private fun hasBack() = compose.onAllNodesWithContentDescription("Back").fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theClientFormHasBackToTheList() {
        getStarted()
        tap("Clients")
        assertFalse(hasBack())
        tap("Add client")
        assertTrue(shows("Create client"))
        compose.onNodeWithContentDescription("Back").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        assertTrue(shows("No clients yet"))
        assertFalse(shows("Create client"))
        // The list, a tab, has the drawer again.
        compose.onNodeWithContentDescription("Open Drawer").assertExists()
    }

    /** Lets the database work (on IO) and the screen catch up until [text] shows. */
    private fun awaitShows(text: String) {
        repeat(100) {
            if (shows(text)) return
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(shows(text))
    }

    @Test
    fun aClientAddedFromTheClientsTabIsListedWithASnackbar() {
        getStarted()
        tap("Clients")
        tap("Add client")
        assertTrue(shows("Create client"))
        compose.onNodeWithText("Client name").performTextInput("Ada")
        compose.onNodeWithText("Email").performTextInput("ada@example.com")
        compose.onNodeWithText("Phone").performTextInput("6502530000")
        compose.onNodeWithContentDescription("Save").performClick()
        awaitShows("Client created")
        // Saved, the form leaves for the list, which shows the new client.
        repeat(50) { if (shows("Client name")) compose.mainClock.advanceTimeBy(100) }
        assertFalse(shows("Client name"))
        awaitShows("Ada")
    }

    @Test
    fun eachPlaceTheSettingsListOpensItsScreenAndLogsItsClick() {
        getStarted()
        // Each place, a text only its screen shows and the click's analytics event; bank info and
        // signatures show none when empty, so for them the settings list is gone and Back shows.
        val places = listOf(
            Triple("Business info", "No businesses yet", "setting_business_info_btn_clicked"),
            Triple("Template", "Templates", "setting_template_btn_clicked"),
            Triple("Upgrade plan", "Go Premium", "setting_upgrade_plan_btn_clicked"),
            Triple("Invoice settings", "Date format", "setting_inv_setting_btn_clicked"),
            Triple("Bank info", null, "setting_bank_info_btn_clicked"),
            Triple("Signature", null, "setting_signature_btn_clicked"),
        )
        val analytics = FirebaseAnalytics.getInstance(compose.activity).loggedEvents
        for ((place, shown, event) in places) {
            tap("Settings")
            // The click itself: the lower rows are below the fold of the test's small window.
            compose.onNodeWithText(place).performSemanticsAction(SemanticsActions.OnClick)
            compose.mainClock.advanceTimeBy(1_000)
            assertTrue(place, shown?.let { shows(it) } ?: (!shows("Upgrade plan") && hasBack()))
            assertEquals(event, analytics.last { it.startsWith("setting_") && it != "setting_screen_visible" })
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.mainClock.advanceTimeBy(1_000)
        }
    }
}
