/*
 * Drives the signatures and bank-info screens inside a Robolectric-built ComponentActivity over
 * the app's on-disk Room database. The signature test switches between the list and create screens
 * with a local state flag, draws and saves one named signature, then tries the same name again. It
 * expects the list to still hold one entry. The bank-info test saves with a field blank, then
 * complete, then edits the account name through the item's menu. After each test the activity is
 * torn down and the looper drained before the database is closed.
 */
package app.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.signature.SignatureRepository
import app.routes.CreateSignatureRoute
import app.signatures.SignaturesScreen
import app.ui.bankinfo.BankInfoScreen
import app.ui.util2.CreateSignatureScreen
import bankinfo.BankInfoRepository
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm
import com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The signatures and bank-info screens with their view models over the app's Room database. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SignaturesAndBankInfoScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built without allowMainThreadQueries, so Room rejects queries on the main thread and the
     * view models' reads and writes run on other threads.
     */
    private val db = Room.databaseBuilder(context, RoomDB::class.java, "INVOICE_MAKER_DB").build()
    /**
     * setup() takes the activity through create, start and resume, so setContent in each test
     * attaches to a resumed activity.
     */
    private val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = host.get()

    @After
    fun close() {
        // A live activity, or what its destroyed text fields leave queued, would keep the next
        // test's Compose from idling.
        host.pause().stop().destroy()
        // Runs everything the teardown posted to the main looper before the database is closed.
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
    }

    /**
     * Advances the main looper 16 ms per turn instead of relying on compose.waitUntil, then
     * asserts the condition once more, so a timeout after ten seconds fails with an assertion
     * error.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertTrue(condition())
    }

    @Test
    fun aDrawnSignatureIsSavedUnderItsNameAndListedAndAUsedNameIsRefused() {
        val repository = SignatureRepository(db.signatureDao())
        val createVm = CreateSignatureVm(repository)
        val listVm = SignaturesVm(repository)
        activity.setContent {
            // creating turns true only when SignaturesScreen navigates with
            // CreateSignatureRoute.INSTANCE, and false through the create screen's last callback,
            // so both screens share one activity without a navigation host.
            var creating by remember { mutableStateOf(false) }
            if (creating) {
                CreateSignatureScreen(createVm, {}, {}) { creating = false }
            } else {
                SignaturesScreen(listVm, {}, {}, { if (it == CreateSignatureRoute.INSTANCE) creating = true }, {})
            }
        }
        // Opens the create screen, checks that a cleared pad can't reach the name sheet, draws
        // again, enters the name and saves, then waits for the list screen and for the view
        // model's save work.
        fun createSignature(name: String) {
            compose.onNodeWithTag("add_signature").performClick()
            // A cleared pad has nothing to save, so Save opens no name sheet.
            compose.onNodeWithTag("signature_pad").performTouchInput { swipe(Offset(20f, 20f), Offset(200f, 120f), 300) }
            compose.onNodeWithTag("clear_signature").performClick()
            compose.onNodeWithText("Save").performClick()
            assertEquals(0, compose.onAllNodesWithText("Signature name").fetchSemanticsNodes().size)
            compose.onNodeWithTag("signature_pad").performTouchInput { swipe(Offset(20f, 20f), Offset(200f, 120f), 300) }
            compose.onNodeWithText("Save").performClick()
            compose.onNode(hasText("Signature name") and hasSetTextAction()).performTextInput(name)
            // Once the sheet is open more than one node reads Save, and onLast picks the last one
            // matched.
            compose.onAllNodesWithText("Save").onLast().performClick()
            // The sheet hides with an animation on the activity's own frame clock, so the looper runs on.
            awaitUntil { compose.onAllNodesWithTag("add_signature").fetchSemanticsNodes().isNotEmpty() }
            // Joining every child job of the view model's scope waits for the save launched there
            // to finish before the caller inspects the list.
            runBlocking { createVm.viewModelScope.coroutineContext.job.children.forEach { it.join() } }
        }
        createSignature("Boss")
        awaitUntil { compose.onAllNodesWithTag("signature_Boss").fetchSemanticsNodes().size == 1 }
        // The second save uses the same name; after a further second of looper time exactly one
        // Boss tag and one view-model entry must remain.
        createSignature("Boss")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, compose.onAllNodesWithTag("signature_Boss").fetchSemanticsNodes().size)
        assertEquals(listOf("Boss"), listVm.signatures.value.map { it.signatureName })
    }

    @Test
    fun aBankDetailNeedsAllThreeFieldsIsListedAndEdited() {
        // The view model writes through itemDao() of this test's database.
        val vm = BankInfoVm(context, BankInfoRepository(db.itemDao()))
        activity.setContent { BankInfoScreen(vm) {} }
        compose.onNodeWithTag("add_bank_info").performClick()
        compose.onNode(hasText("Bank name") and hasSetTextAction()).performTextInput("City Bank")
        compose.onNode(hasText("Account name") and hasSetTextAction()).performTextInput("Ada Lovelace")
        compose.onNodeWithText("Save").performClick()
        // A blank account number keeps the form open and saves nothing.
        compose.waitForIdle()
        // waitForIdle has let pending work settle, so zero entries shows the blank account number
        // blocked the save rather than delaying it.
        assertEquals(0, vm.bankInfoState.value.size)
        compose.onNode(hasText("Account number") and hasSetTextAction()).performTextInput("0123456789")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ada Lovelace").fetchSemanticsNodes().size == 1 }
        // The menu tag is built from the id Room assigned, so it is read from the view model
        // instead of assumed.
        val id = vm.bankInfoState.value.single().id
        compose.onNodeWithTag("bank_menu_$id").performClick()
        compose.onNodeWithText("Edit").performClick()
        // performTextReplacement swaps the whole field text, so the account name becomes Ada King
        // rather than text appended to Ada Lovelace.
        compose.onNode(hasText("Account name") and hasSetTextAction()).performTextReplacement("Ada King")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ada King").fetchSemanticsNodes().size == 1 }
        // A single entry holding the new name and the old bank and number shows the edit updated
        // the row in place instead of adding another.
        assertEquals(listOf("City Bank/Ada King/0123456789"), vm.bankInfoState.value.map { "${it.bankName}/${it.accountName}/${it.accountNumber}" })
    }
}
