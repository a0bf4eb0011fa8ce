/*
 * Walks from the first run into Settings and drives the Signature and Bank info screens through
 * test tags and semantics matchers. openSettings must run first in each test; it chains
 * getStarted, the Settings tab and one entry of that tab. The signature test saves the same name
 * twice and then checks both the list and the files directory, so a refused second save must leave
 * neither a row nor an image behind. The bank test adds a row and edits it through its menu, using
 * saveBankForm to wait until the form has closed and exactly one row shows the expected account
 * name.
 */
package com.lorririo.invoicemaker.ui

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signatures and bank details as a user reaches them from MainActivity's Settings tab. */
@RunWith(RobolectricTestRunner::class)
class SignaturesAndBankFromStartTest : AppFromStart() {
    /** From Get started to the dashboard (as DashboardTest), then Settings and its [place]. */
    private fun openSettings(place: String) {
        getStarted()
        // onNodeWithText fails when more than one node carries the text, so the first Settings
        // match is taken.
        compose.onAllNodesWithText("Settings")[0].performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // Sent as a semantics action rather than a touch, which does not depend on the entry being
        // inside the visible window.
        compose.onNodeWithText(place).performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
    }

    /**
     * Counts the matching nodes without asserting, so callers can wait on, or compare against, 0,
     * 1 or more.
     */
    private fun tagged(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().size

    @Test
    fun aSignatureDrawnAndNamedIsSavedAsAnImageAndListedAndItsNameIsNotTakenTwice() {
        openSettings("Signature")
        // Both passes use the name Boss: the first is saved, the second must be refused.
        repeat(2) {
            compose.onNodeWithTag("add_signature").performClick()
            compose.mainClock.advanceTimeBy(1_000)
            // One 300 ms stroke from (20, 20) to (200, 120) leaves a drawing on the pad to save.
            compose.onNodeWithTag("signature_pad").performTouchInput { swipe(Offset(20f, 20f), Offset(200f, 120f), 300) }
            // The pad's Save leads on to a name prompt.
            compose.onNodeWithText("Save").performClick()
            compose.mainClock.advanceTimeBy(1_000)
            // Matching the label together with a set-text action picks the text field, not a plain
            // text that carries the same label.
            compose.onNode(hasText("Signature name") and hasSetTextAction()).performTextInput("Boss")
            // While the prompt is open two Save nodes exist, and the prompt's own comes last in
            // the tree.
            compose.onAllNodesWithText("Save").onLast().performClick()
            // One add button again means the list is back. On the second pass the Boss row already
            // exists, so this wait passes at once and the settling loop below does the real
            // checking.
            await { tagged("add_signature") == 1 }
            await { tagged("signature_Boss") == 1 }
            // The list's enter transition takes taps only once it has run.
            compose.mainClock.advanceTimeBy(1_000)
        }
        // The second save, refused, writes nothing and lists nothing new.
        repeat(10) { Thread.sleep(50); compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle() }
        // After the settling loop there is still exactly one Boss row.
        assertEquals(1, tagged("signature_Boss"))
        // listFiles returns null when the directory cannot be listed, hence the !!; a single PNG
        // shows the refused save wrote no image.
        val images = compose.activity.filesDir.listFiles { file -> file.name.endsWith(".png") }!!
        assertEquals(1, images.size)
    }

    /** Saves the bank form and waits until it has closed and the list shows [accountName]. */
    private fun saveBankForm(accountName: String) {
        compose.onNodeWithText("Save").performClick()
        // No node with a set-text action means every field has left the screen. Exactly one node
        // with the name means the row is listed once, neither missing nor duplicated.
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && compose.onAllNodesWithText(accountName).fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun aBankDetailAddedIsListedAndEdited() {
        openSettings("Bank info")
        // The list's add button is reached by its test tag.
        compose.onNodeWithTag("add_bank_info").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNode(hasText("Bank name") and hasSetTextAction()).performTextInput("City Bank")
        compose.onNode(hasText("Account name") and hasSetTextAction()).performTextInput("Ada Lovelace")
        compose.onNode(hasText("Account number") and hasSetTextAction()).performTextInput("0123456789")
        saveBankForm("Ada Lovelace")
        // bank_menu_1 is the tag this test relies on for the added row's menu, which offers Edit.
        compose.onNodeWithTag("bank_menu_1").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Edit").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // Only the account name changes; the bank name and account number keep what was entered.
        compose.onNode(hasText("Account name") and hasSetTextAction()).performTextReplacement("Ada King")
        saveBankForm("Ada King")
        // Edited in place: the old row is gone, not kept beside a new one.
        assertEquals(0, compose.onAllNodesWithText("Ada Lovelace").fetchSemanticsNodes().size)
    }
}
