/*
 * Drives the dashboard from a fresh MainActivity past Get started, then checks tabs, drawer, back
 * handling, settings places, searches and the premium gate through visible text, content
 * descriptions and logged analytics events. Every test begins with getStarted, which pauses the
 * test clock, so each step advances time by hand before asserting. Some tests first insert rows
 * through the Hilt component's bindings, so the lists load real data from the database on IO;
 * awaitShows and await poll for those loads instead of advancing a fixed time.
 */
package com.lorririo.invoicemaker.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import holders.SharedViewModels
import kotlinx.coroutines.isActive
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
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import app.invoice.models.ClientItem
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceItem
import app.premium.PremiumState
import com.lorririo.invoicemaker.InvoiceMakerApp
import datastore.DatastoreManager
import enums.DiscountType
import estimate.UseCaseBundle
import invoice.ItemUseCases
import kotlinx.coroutines.runBlocking
import mappers.toEntity
import mappers.toEstimateEntity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard as a user reaches it from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppFromStart() {
    /**
     * Taking the first match matters where a tab label and a title share the same text. The extra
     * second of clock time lets navigation and animations finish, since the clock does not advance
     * on its own here.
     */
    private fun tap(text: String) {
        compose.onAllNodesWithText(text)[0].performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    /**
     * Each tab is recognised by its empty-state text. Estimates has no such text, so its create
     * button stands in for it.
     */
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
        // The dispatcher is driven on the UI thread, as a system back press would be.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.mainClock.advanceTimeBy(500)
        assertTrue(shows("Are you sure you want to exit the app?"))
        tap("Cancel")
        // Cancel dismisses the exit dialog and must not finish the activity.
        assertFalse(shows("Are you sure you want to exit the app?"))
        assertFalse(compose.activity.isFinishing)

        compose.onNodeWithContentDescription("Open Drawer").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        tap("Share app")
        // Robolectric records the intent the activity started, and Share app starts a chooser
        // around the share.
        val shared = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)

        // The drawer's Exit entry closes it through the drawer's close, which reports it.
        compose.onNodeWithContentDescription("Open Drawer").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // The drawer is confirmed open before Exit, so the later not-displayed check shows that
        // Exit closed it.
        compose.onNodeWithText("Share app").assertIsDisplayed()
        // The click itself: the entry is below the fold of the test's small window.
        compose.onNodeWithText("Exit").performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Share app").assertIsNotDisplayed()
        // The analytics property reads the events logged so far in this test.
        assertTrue(analytics.containsAll(listOf("app_drawer_exit_btn_clicked", "app_drawer_visible")))

        // Left and opened again while the process lives, the app runs on live view models.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        // The holder still has the first activity's bottom bar view model, and its scope must not
        // have been cancelled by the destroy.
        ActivityScenario.launch(MainActivity::class.java).use { it.onActivity { assertTrue(SharedViewModels.bottomAppBarVm!!.viewModelScope.isActive) } }
    }

    @Test
    fun createOpensTheInvoiceEditorNumberedFromTheCounter() {
        getStarted()
        tap("Create invoice")
        // In a fresh install the counter gives the first invoice number, INV0001.
        assertTrue(shows("INV0001"))
    }

    @Test
    fun theProductsTabsCreateButtonOpensTheProductForm() {
        getStarted()
        tap("Products")
        // The create button is only reachable once the Products tab is showing.
        tap("Create product")
        assertTrue(shows("Product name"))
    }

    @Test
    fun theDrawersLanguageEntryOpensTheLanguagesAndTheSettingsTabItsPlaces() {
        getStarted()
        tap("Settings")
        // Invoice settings appears only on the Settings tab, which confirms that the tab opened.
        assertTrue(shows("Invoice settings"))
        compose.onNodeWithContentDescription("Open Drawer").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        tap("Language")
        assertTrue(shows("English"))
    }

    /**
     * A Back icon appears only on screens pushed over a tab, and tabs show the drawer icon
     * instead.
     */
    private fun hasBack() = compose.onAllNodesWithContentDescription("Back").fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theClientFormHasBackToTheList() {
        getStarted()
        tap("Clients")
        // The Clients list is a tab, so it has no Back icon until the form opens.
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
        // The loop polls up to 100 times, each time advancing 100 ms of app time and draining the
        // main looper. The 20 ms real sleep gives IO threads a chance to finish, so about two
        // seconds of wall time pass before the final assert fails.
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
            // If shows returns false, let returns false rather than null, so the fallback check is
            // not used. For Bank info, shown is null: the check passes when Upgrade plan is gone
            // and a Back icon exists.
            assertTrue(place, shown?.let { shows(it) } ?: (!shows("Upgrade plan") && hasBack()))
            // For Template, the last event starting with setting_, other than the screen-visible
            // one, must be setting_template_btn_clicked.
            assertEquals(event, analytics.last { it.startsWith("setting_") && it != "setting_screen_visible" })
            // Back returns to the Settings list before the next entry is tried.
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.mainClock.advanceTimeBy(1_000)
        }
    }

    /**
     * The seeding test reaches its database bindings through this component.
     */
    private val graph get() = (compose.activity.application as InvoiceMakerApp).generatedComponent()
    private val analytics get() = FirebaseAnalytics.getInstance(compose.activity).loggedEvents

    /** Opens the tab's search, types [query] and closes it again, checking what each step lists. */
    private fun search(first: String, second: String) {
        // The seeded rows load on IO, so the wait is for the later row to appear.
        awaitShows(second)
        compose.onNodeWithContentDescription("Search").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // By the second one's client, then by the first one's number.
        compose.onNode(hasSetTextAction()).performTextInput("bo")
        await { shows(second) && !shows(first) }
        compose.onNode(hasSetTextAction()).performTextReplacement(first)
        // The full number INV0001 does not match INV0002 or either client name.
        await { shows(first) && !shows(second) }
        // The field's close icon: the search is gone and everything is listed again.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        await { shows(first) && shows(second) }
        // No text field is left once the search bar has closed.
        assertTrue(compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theInvoicesAndEstimatesSearchesFindADocumentByNumberOrClientAndTheirCloseShowsAllAgain() {
        // The rows are written before Get started, so the dashboard's first load already includes
        // them.
        runBlocking {
            // Only the number and client differ between the two invoices, so each search term
            // selects exactly one of them.
            fun invoice(number: String, client: String) = InvoiceItem(0, number, null, ClientItem(clientName = client), listOf(),
                DiscountType.PERCENTAGE, 0.0, null, 0.0, 0.0, 0.0, 10.0, "USD", 0L, 0L, 0, null, null, "", 2)
            (graph.clientRepository.get() as ItemUseCases).apply {
                add(invoice("INV0001", "Acme").toEntity())
                add(invoice("INV0002", "Bolt").toEntity())
            }
            (graph.taxRepository.get() as UseCaseBundle).dao.apply {
                insert(toEstimateEntity(EstimateItem(estimateNumber = "EST0001", client = ClientItem(clientName = "Acme"), currencyIso = "USD")))
                insert(toEstimateEntity(EstimateItem(estimateNumber = "EST0002", client = ClientItem(clientName = "Bolt"), currencyIso = "USD")))
            }
        }
        getStarted()
        search("INV0001", "INV0002")
        tap("Estimates")
        search("EST0001", "EST0002")
        // Each tab's search icon logs its own event.
        assertTrue(analytics.containsAll(listOf("invoice_search_btn_clicked", "estimate_search_btn_clicked")))
    }

    @Test
    fun theTemplatesDownloadAsksAUserWhoIsNotPremiumToUpgradeAndNotAPremiumOne() {
        getStarted()
        tap("Settings")
        compose.onNodeWithText("Template").performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
        // The screen's own title, without the settings' title, drawer icon and tabs.
        assertTrue(shows("Templates") && !shows("Settings"))
        // A user who is not premium gets the upgrade prompt instead of a download.
        tap("Download")
        assertTrue(shows("Templates download with premium. Upgrade your plan to download them."))
        // Upgrade plan opens the premium screen.
        tap("Upgrade plan")
        awaitShows("Go Premium")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.mainClock.advanceTimeBy(1_000)

        // Premium (the flag Play Billing sets): the download asks nothing.
        runBlocking { DatastoreManager(compose.activity).save(true, "is_premium_user") }
        // The test waits until the premium flow has picked up the saved flag before tapping again.
        await { PremiumState.state.value.isPremium }
        tap("Download")
        assertFalse(shows("Templates download with premium. Upgrade your plan to download them."))
        // Two events are expected because each Download tap logs one, premium or not.
        assertEquals(2, analytics.count { it == "template_download_btn_clicked" })
    }
}
