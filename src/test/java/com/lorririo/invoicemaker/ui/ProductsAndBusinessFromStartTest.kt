/*
 * Drives the app from its first screen, through the base class's getStarted, into the Products tab
 * and the business list under Settings. It acts only through the Compose semantics tree and moves
 * the test clock by a second after each tap so navigation can finish. Each step that writes to the
 * database is followed by awaitShows, so the write and the recomposition are done before the next
 * lookup. The product test creates, edits and deletes one row in that order. The business test
 * feeds a logo back through the activity-result path before saving.
 */
package com.lorririo.invoicemaker.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.ui.products.formatCurrency
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Products and businesses as a user reaches them from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ProductsAndBusinessFromStartTest : AppFromStart() {
    private fun tap(text: String) {
        // onNodeWithText fails when more than one node carries the text, so the first match is
        // taken instead.
        compose.onAllNodesWithText(text)[0].performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    /** Lets the database work (on IO) and the screen catch up until [text] shows, or is gone. */
    private fun awaitShows(text: String, shown: Boolean = true) = await { shows(text) == shown }

    // The product form's done icon: the top bar's button beside Back that has no description.
    private fun tapDone() {
        compose.onNode(hasClickAction() and hasAnySibling(hasContentDescription("Back")) and !hasContentDescription("Back")).performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    /**
     * Create, edit and delete run on the same single row, so each later lookup can rely on exactly
     * one Edit and one Delete icon.
     */
    @Test
    fun aProductCreatedFromTheProductsTabIsListedWithItsPriceEditedAndDeleted() {
        getStarted()
        tap("Products")
        tap("Create product")
        // Fields are found by their label text; performTextInput appends to what the field holds,
        // which is empty in a new form.
        compose.onNodeWithText("Product name").performTextInput("Desk")
        compose.onNodeWithText("Price").performTextInput("120")
        tapDone()
        // Waits for the save's confirmation message before looking for the row itself.
        awaitShows("Desk created")
        // The expected price is whatever formatCurrency renders for 120.0 in USD, so the check
        // follows the app's own formatting rather than a fixed string.
        awaitShows(formatCurrency("USD", 120.0))
        assertTrue(shows("Desk"))

        // Only one product exists, so a single Edit icon matches.
        compose.onNodeWithContentDescription("Edit").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // performTextReplacement clears the field first, turning Desk into Desk XL rather than
        // appending; the price keeps what was entered.
        compose.onNodeWithText("Product name").performTextReplacement("Desk XL")
        tapDone()
        awaitShows("Desk XL updated")
        // The form's field label going away shows the form has closed and the list is back before
        // the row is looked up.
        awaitShows("Product name", false)
        awaitShows("Desk XL")
        // The row's Delete icon only opens a confirmation dialog, whose own button also reads
        // Delete, so that button is told apart by having a dialog ancestor.
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
        // With its only product gone, the list falls back to its empty state.
        awaitShows("No products yet")
    }

    @Test
    fun aBusinessCreatedFromSettingsWithItsLogoIsListedWithItsMessage() {
        getStarted()
        tap("Settings")
        // The click is sent as a semantics action rather than a touch gesture, so it does not
        // depend on the entry being inside the visible window.
        compose.onNodeWithText("Business info").performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
        // A first run has no business yet, and the add button is found next to this empty-state
        // text.
        assertTrue(shows("No businesses yet"))
        // The list's add button, beside its empty state.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("No businesses yet"))).performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // The logo comes back from the image picker.
        val image = File(compose.activity.cacheDir, "acme.png")
        // A 2×2 PNG is written first so the URI handed back below points at a real, decodable
        // image.
        image.outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        compose.onNodeWithContentDescription("Logo").performClick()
        // Tapping Logo starts an activity for result; the shadow returns that intent, which must
        // be read after the tap and before the result is delivered.
        val picked = shadowOf(compose.activity).nextStartedActivityForResult
        // Delivers RESULT_OK with the file's URI as data, as an image picker would.
        shadowOf(compose.activity).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        compose.onNodeWithText("Business name").performTextInput("Acme")
        compose.onNodeWithText("Owner name").performTextInput("Ann")
        // Save is found by content description because it is an icon, not a text button.
        compose.onNodeWithContentDescription("Save").performClick()
        awaitShows("Acme added")
        // Saved, the form leaves for the list, which shows the new business.
        awaitShows("Owner name", false)
        awaitShows("Acme")
    }
}
