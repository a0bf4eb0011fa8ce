/*
 * Drives the invoices and estimates screens in a Robolectric activity against an in-memory Room
 * database and the real view models. Each test stores rows first, builds its view model on the
 * same database, shows the screen and then waits, since rows appear only once Room's query emits.
 * A Row tagged bar renders whatever actions the screen puts into the shared FormViewModel. The
 * screen's callbacks record analytics event names in events and the items it opens in opened,
 * where null means create.
 */
package a

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.form.FormViewModel
import app.invoice.models.ClientItem
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceItem
import app.ui.util.ActionHandler
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm
import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm
import datastore.DatastoreManager
import enums.DiscountType
import estimate.UseCaseBundle
import holders.SharedViewModels
import invoice.ItemUseCases
import kotlinx.coroutines.runBlocking
import mappers.toEntity
import mappers.toEstimateEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The invoices and estimates tabs over their view models and the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    /**
     * An empty rule starts no activity of its own; content goes onto the Robolectric activity, and
     * the rule only finds nodes and waits.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance of this class for each test, so each test gets its own empty
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).build()
    private val events = mutableListOf<String>()
    private val opened = mutableListOf<Any?>()

    /**
     * setup() takes the activity through create, start, resume and visible, so setContent composes
     * at once.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After
    fun close() {
        // A live activity would go on playing the screen's endless animation in the next test.
        activity.pause().stop().destroy()
        // The activity is destroyed first, so no screen is still reading the database when it
        // closes.
        db.close()
    }

    /** The screen under a stand-in for the shell's top bar, which shows the actions it sets. */
    private fun show(screen: @androidx.compose.runtime.Composable () -> Unit) {
        // Replaces the global formViewModel on which the screens set their bar actions; each call
        // to show installs a fresh one.
        val bar = FormViewModel().also { SharedViewModels.formViewModel = it }
        activity.get().setContent {
            Column {
                val actions by bar.content.collectAsState()
                Row(Modifier.testTag("bar")) { actions() }
                screen()
            }
        }
    }

    /**
     * Polls for up to 10 000 ms until some node shows the text.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The index counts the bar's clickable nodes in order, so adding or moving a bar action
     * changes which one gets clicked.
     */
    private fun pickFilter(label: String) {
        // premium, search, filter
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("bar")))[2].performClick()
        // The match is limited to the popup, so a badge in a list row showing the same word is not
        // matched.
        rule.onNode(hasText(label) and hasAnyAncestor(isPopup())).performClick()
    }

    @Test
    fun invoicesAreListedFilteredSearchedOpenedAndCreated() = runBlocking {
        // Arguments are positional: paid goes to advancePaid with total after it, and status is
        // paymentStatusId, placed last. Below, status 4 shows as Partially paid and 2 as Unpaid.
        fun invoice(number: String, client: String, total: Double, paid: Double, status: Int) = InvoiceItem(0, number, null,
            ClientItem(clientName = client), listOf(), DiscountType.PERCENTAGE, 0.0, null, 0.0, 0.0, paid, total, "USD",
            0L, 0L, 0, null, null, "", status)
        val repository = ItemUseCases(db.clientDao())
        repository.add(invoice("INV0001", "Acme", 100.0, 40.0, 4).toEntity())
        repository.add(invoice("INV0002", "Bolt", 250.0, 0.0, 2).toEntity())
        val vm = InvoiceVm(DatastoreManager(context), repository)
        show { InvoicesScreen(vm, { events += it }, { opened += it }, {}) }
        waitFor("INV0002")
        // number, client, total, balance due (100 less 40 paid) and badge of each
        listOf("INV0001", "Acme", "US$\u00A0100.00", "US$\u00A060.00", "Partially paid", "INV0002", "Bolt", "US$\u00A0250.00", "Unpaid")
            .forEach { rule.onNodeWithText(it, substring = true).assertExists() }

        pickFilter("Sent") // the sheet's second status: 2, unpaid
        rule.onNodeWithText("INV0001").assertDoesNotExist()
        rule.onNodeWithText("INV0002").assertExists()
        pickFilter("All")
        rule.onNodeWithText("INV0001").assertExists()

        val query = mutableStateOf("")
        // Kind 11 feeds the invoice search; "ac" keeps Acme, so the search ignores case.
        ActionHandler(11, vm, query).invoke("ac")
        rule.onNodeWithText("INV0002").assertDoesNotExist()
        rule.onNodeWithText("INV0001").performClick()
        assertEquals("INV0001", (opened.single() as InvoiceItem).invoiceNumber)

        // With "zz" nothing matches, yet Create invoice still opens, with null passed as the item.
        ActionHandler(11, vm, query).invoke("zz")
        rule.onNodeWithText("Create invoice").performClick()
        assertEquals(null, opened.last())
        // Each pickFilter call logs one filter click; searching and opening a row log nothing.
        assertEquals(listOf("invoices_screen_visible", "invoice_filter_btn_clicked", "invoice_filter_btn_clicked", "create_invoice_btn_clicked"), events)
    }

    @Test
    fun estimatesAreListedSearchedOpenedAndCreated() = runBlocking {
        val repository = UseCaseBundle(db.taxDao())
        repository.dao.insert(toEstimateEntity(EstimateItem(estimateNumber = "EST0001", client = ClientItem(clientName = "Acme"), total = 75.0, currencyIso = "USD")))
        repository.dao.insert(toEstimateEntity(EstimateItem(estimateNumber = "EST0002", client = ClientItem(clientName = "Bolt"), total = 20.0, currencyIso = "USD")))
        val vm = EstimateVm(repository)
        show { EstimatesScreen(vm, { events += it }, { opened += it }, {}) }
        waitFor("EST0002")
        listOf("EST0001", "Acme", "US$\u00A075.00", "Bolt", "US$\u00A020.00").forEach { rule.onNodeWithText(it, substring = true).assertExists() }

        // Kind 10 is the estimate search; "bo" keeps only Bolt.
        ActionHandler(10, vm, mutableStateOf("")).invoke("bo")
        rule.onNodeWithText("EST0001").assertDoesNotExist()
        rule.onNodeWithText("EST0002").performClick()
        assertEquals("EST0002", (opened.single() as EstimateItem).estimateNumber)

        ActionHandler(10, vm, mutableStateOf("")).invoke("zz")
        rule.onNodeWithText("Create estimate").performClick()
        assertEquals(null, opened.last())
        // No filter events appear here, because this test never opens the filter.
        assertEquals(listOf("estimates_screen_visible", "create_estimate_btn_clicked"), events)
    }
}
