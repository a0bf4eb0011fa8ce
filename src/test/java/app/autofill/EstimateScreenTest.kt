package app.autofill

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import kotlinx.coroutines.flow.first
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.invoice.estimate.CreateInvoiceEstimateEvent
import app.invoice.estimate.EditDeleteInvoiceProduct
import app.invoice.estimate.MergeListsContinuation
import app.invoice.estimate.NavigateToCreateProductScreen
import app.invoice.estimate.NavigateToBusinessScreen
import app.invoice.estimate.NavigateToClientScreen
import app.invoice.estimate.NavigateUp
import app.invoice.estimate.ResetFormCoroutine
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.ui.navigation.InvoiceEstimateActions
import androidx.navigation.NavHostController
import app.invoice.estimate.emitEstimateSnapshot
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceEstimateProductItem
import app.templateRepository
import app.work.ActionRunnable
import app.actions.MenuTwoStateAction
import java.time.LocalDate
import java.time.ZoneId
import androidx.compose.runtime.mutableStateOf
import bankinfo.BankInfoRepository
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import datastore.DatastoreManager
import enums.DiscountType
import estimate.UseCaseBundle
import invoice.ItemUseCases
import kotlinx.coroutines.runBlocking
import mappers.toEstimate
import mappers.toInvoice
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import product.ProductRepository

/** The invoice/estimate editor over the app's Room database (in memory) and its DataStore. */
@RunWith(RobolectricTestRunner::class)
class EstimateScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).build()
    private val settings = DatastoreManager(context)
    private val events = mutableListOf<CreateInvoiceEstimateEvent>()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private lateinit var vm: CreateInvoiceEstimateVm
    private var lineTax = 0f

    private val store = ViewModelStore()
    // Read as the lists read them: live, refreshed on the main looper while the rule waits.
    private val storedInvoices = ItemUseCases(db.clientDao()).getAll()
    private val storedEstimates = UseCaseBundle(db.taxDao()).getAll()
    private val observer = Observer<Any?> {}

    @After
    fun close() {
        activity.pause().stop().destroy()
        // What the destroyed text fields left queued would keep the next test's Compose from idling.
        shadowOf(Looper.getMainLooper()).idle()
        storedInvoices.removeObserver(observer)
        storedEstimates.removeObserver(observer)
        store.clear() // ends the view model's collectors
        db.close()
    }

    private fun show(estimate: Boolean = false) = runBlocking {
        settings.saveString("INV", "saved_invoice_prefix")
        settings.saveString("0000", "last_saved_invoice_number")
        storedInvoices.observeForever(observer)
        storedEstimates.observeForever(observer)
        vm = ViewModelProvider(store, viewModelFactory {
            initializer {
                CreateInvoiceEstimateVm(context, settings, ProductRepository(db.templateDao()), ItemUseCases(db.clientDao()),
                    UseCaseBundle(db.taxDao()), templateRepository(db, context), BankInfoRepository(db.itemDao()))
            }
        })[CreateInvoiceEstimateVm::class.java]
        vm.isEstimate.value = estimate
        activity.get().setContent {
            EstimateScreen(vm, { event ->
                events += event
                // What the product screen hands back: a line of 2 x 50 with 10 % off (90), taxed at lineTax.
                if (event is NavigateToCreateProductScreen) {
                    MergeListsContinuation(vm, InvoiceEstimateProductItem(productName = "Desk", productPrice = 50.0,
                        quantity = 2.0, discount = 10.0, taxAble = lineTax > 0f, tax = lineTax, totalAmount = 90.0 * (1 + lineTax / 100)), null).invokeSuspend(Unit)
                }
            }, { event ->
                events += event
                // What the business and client lists hand back through the editor's result callback.
                val picked = when (event) {
                    NavigateToBusinessScreen -> 1 to BusinessItem(businessName = "Acme Ltd")
                    NavigateToClientScreen -> 5 to ClientItem(clientName = "Bolt Inc")
                    else -> null
                }
                picked?.let { (kind, item) -> InvoiceEstimateActions(vm, NavHostController(context), kind)(item) }
            }, {})
        }
    }

    /** Lets Room, DataStore and the view model run until [condition]. */
    private fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    private fun waitFor(text: String) = until { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun type(label: String, text: String) =
        rule.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextInput(text)

    private fun tap(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    /** The discount through its sheet: the type; Continue, which flags the empty field; the amount; Continue. */
    private fun discount(type: String, amount: String) {
        tap("Discount")
        rule.onNode(hasText(type) and !hasSetTextAction()).performClick()
        rule.onNodeWithText("Continue").performClick()
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(amount)
        rule.onNodeWithText("Continue").performClick()
    }

    /** The dialog of [row]: [text] typed, then its [button]. */
    private fun amount(row: String, text: String, button: String = "Update") {
        tap(row)
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(text)
        rule.onNode(hasText(button) and hasAnyAncestor(isDialog())).performClick()
    }

    private fun invoices() = storedInvoices.value.orEmpty().map { it.toInvoice() }

    @Test
    fun anInvoiceIsNumberedFilledTotalledSavedAndTheCounterAdvances() {
        show()
        waitFor("INV0001")
        activity.get().onBackPressedDispatcher.onBackPressed() // a new invoice always asks
        waitFor("Leave without saving?")
        rule.onNodeWithText("Cancel").performClick()
        tap("Select business")
        tap("Select client")
        tap("Add items")
        waitFor("Desk")
        tap("Desk") // the line's card opens it in the product form, in the form's currency
        assertEquals(listOf("Desk", "USD"), (events.last() as EditDeleteInvoiceProduct).let { listOf(it.productItem?.productName, it.currencyIso) })
        discount("Percentage", "10") // of the subtotal 90: 9
        tap("Tax") // its card: the rate 5 on 81: 4.05
        rule.onNode(hasSetTextAction() and hasText("Tax")).performTextInput("5")
        rule.onNode(hasText("Done") and hasAnyAncestor(isDialog())).performClick()
        amount("Shipping", "20", "Done")
        amount("Advance paid", "50")
        waitFor("US$\u00A0105.05") // 90 - 9 + 4.05 + 20
        rule.onNodeWithText("US$\u00A055.05").assertExists() // due after the advance
        tap("Save")
        until { invoices().isNotEmpty() }
        val saved = invoices().single()
        assertEquals(listOf("INV0001", "Acme Ltd", "Bolt Inc", "Desk", 105.05, 50.0), listOf(saved.invoiceNumber, saved.business?.businessName,
            saved.client?.clientName, saved.invoiceProducts.single().productName, saved.total, saved.advancePaid))
        waitFor("INV0002")
    }

    @Test
    fun aLinesTaxIsTakenFromItsDiscountedSubtotal() {
        lineTax = 5f
        show()
        waitFor("INV0001")
        tap("Add items")
        waitFor("+ US$\u00A04.50") // 5 % of 100 - 10
    }

    @Test
    fun aFlatDiscountTakesTheAmountTheFormClearsAndAReopenedInvoiceAsksBeforeLeavingUnsavedEditsThenUpdates() {
        show()
        waitFor("INV0001")
        tap("Add items")
        // A flat amount above the subtotal (90) is flagged and not taken; the sheet stays.
        discount("Flat amount", "100")
        waitFor("The discount is more than the subtotal")
        assertEquals(0.0, vm.discountValue.value, 0.0)
        rule.onNodeWithText("Cancel").performClick()
        discount("Flat amount", "10") // 90 - 10
        waitFor("US$\u00A080.00")
        // An advance paid of the whole total or more is flagged (ThresholdValidator) and not taken.
        amount("Advance paid", "80")
        waitFor("Please enter an amount below the total")
        assertEquals(0.0, vm.advancePaid.value, 0.0)
        rule.onNode(hasText("Remove") and hasAnyAncestor(isDialog())).performClick()
        tap("Save")
        until { invoices().isNotEmpty() }
        assertEquals(DiscountType.FLAT_AMOUNT, invoices().single().discountType)
        // Leaving for the lists clears the form: a new invoice starts empty under the next number.
        runBlocking { ResetFormCoroutine(vm) }
        waitFor("INV0002")
        listOf("Desk", "Update").forEach { rule.onNodeWithText(it).assertDoesNotExist() }

        // Reopened, the form shows the saved invoice; leaving asks only once it is changed.
        runBlocking { emitEstimateSnapshot(vm, invoices().single()) }
        waitFor("Update")
        listOf("INV0001", "Desk", "US$\u00A080.00").forEach { waitFor(it) }
        activity.get().onBackPressedDispatcher.onBackPressed()
        assertEquals(NavigateUp, events.last())
        type("Notes for the client", "Thanks")
        activity.get().onBackPressedDispatcher.onBackPressed()
        waitFor("Leave without saving?")
        rule.onNodeWithText("Cancel").performClick()
        tap("Update")
        until { invoices().single().note == "Thanks" }
    }

    @Test
    fun anEstimateIsConvertedToAnInvoiceRenamedByHandWithoutAdvancingTheCounter() {
        show(estimate = true)
        val estimate = EstimateItem(estimateNumber = "EST0007", currencyIso = "USD", issuedDate = 1L, estimateProducts =
            listOf(InvoiceEstimateProductItem(productName = "Chair", productPrice = 30.0, totalAmount = 30.0)))
        runBlocking { UseCaseBundle(db.taxDao()).dao.insert(mappers.toEstimateEntity(estimate)) }
        waitFor("EST0001") // the new form's number, before the saved estimate is opened
        vm.setEstimateItem(estimate)
        waitFor("EST0007")
        ActionRunnable({ _: String -> }, vm, mutableStateOf(false), 12)() // the menu's Convert
        waitFor("INV0001")
        // Renamed by hand: saved as typed, and the counter stays where it was.
        tap("INV0001")
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("0100")
        rule.onNode(hasText("Save") and hasAnyAncestor(isDialog())).performClick()
        waitFor("INV0100")
        tap("Save")
        until { invoices().isNotEmpty() }
        assertEquals(listOf("INV0100", "Chair"), invoices().single().let { listOf(it.invoiceNumber, it.invoiceProducts.single().productName) })
        assertEquals("0000", runBlocking { settings.getData("", "last_saved_invoice_number").first() })
        assertEquals(listOf("EST0007"), storedEstimates.value.orEmpty().map { it.toEstimate().estimateNumber })
        // Leaving for the lists clears the hand-set flag: the next new invoice stores its counter.
        runBlocking { ResetFormCoroutine(vm) }
        waitFor("INV0001")
        tap("Save")
        until { invoices().size == 2 }
        assertEquals("0001", runBlocking { settings.getData("", "last_saved_invoice_number").first() })
    }

    private fun estimates() = storedEstimates.value.orEmpty().map { it.toEstimate() }

    @Test
    fun aDuplicatedEstimateIsSavedUnderTheNextNumberAndADeleteRemovesTheStoredOne() {
        show(estimate = true)
        waitFor("EST0001")
        tap("Save")
        until { estimates().isNotEmpty() }
        vm.setEstimateItem(estimates().single())
        waitFor("Update")
        // The menu's Duplicate: the form lets the saved estimate go and takes the next number.
        MenuTwoStateAction({ _: Any? -> }, vm, mutableStateOf(true), mutableStateOf(true), 5)()
        waitFor("EST0002")
        tap("Save")
        until { estimates().size == 2 }
        assertEquals(listOf("EST0001", "EST0002"), estimates().map { it.estimateNumber }.sorted())
        // Deleting the reopened copy removes its row (ItemWriteCallable kind 1).
        vm.setEstimateItem(estimates().single { it.estimateNumber == "EST0002" })
        waitFor("Update")
        runBlocking { vm.delete() }
        until { estimates().size == 1 }
        assertEquals("EST0001", estimates().single().estimateNumber)
    }

    @Test
    fun theDatesShowInTheSavedFormatAndTheDueDateIsPickedFromTheIssueDateOn() {
        // A zone behind UTC: the picker's days are UTC midnights, the stored dates the device's.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            runBlocking { settings.saveString("dd/MM/yyyy", "saved_date_format") }
            show()
            fun millis(day: Int) = LocalDate.of(2026, 3, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            vm.timestamp.value = millis(10)
            vm.dueTimestamp.value = millis(17)
            waitFor("17/03/2026")
            tap("17/03/2026")
            // A day before the issue date cannot be picked; the issue date and later days can.
            rule.onNode(hasText("March 9, 2026", substring = true)).assertIsNotEnabled()
            rule.onNode(hasText("March 10, 2026", substring = true)).assertIsEnabled()
            rule.onNode(hasText("March 20, 2026", substring = true)).performClick()
            rule.onNode(hasText("Done") and hasAnyAncestor(isDialog())).performClick()
            waitFor("20/03/2026")
            assertEquals(millis(20), vm.dueTimestamp.value)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
