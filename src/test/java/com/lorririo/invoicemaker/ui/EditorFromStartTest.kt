package com.lorririo.invoicemaker.ui

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.invoice.models.BankInfoItem
import app.ui.products.formatCurrency
import app.invoice.models.BusinessItem
import app.invoicing.entity.SignatureEntity
import app.data.signature.SignatureRepository
import bankinfo.BankInfoRepository
import business.BusinessRepository
import com.lorririo.invoicemaker.InvoiceMakerApp
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invoice editor as a user reaches it from MainActivity, with what it picks from. */
@RunWith(RobolectricTestRunner::class)
class EditorFromStartTest : AppFromStart() {
    /** Lets the database work (on IO) and the screen catch up until [text] shows. */
    private fun awaitShows(text: String, shown: Boolean = true) = await { shows(text) == shown }

    private fun tap(text: String) {
        awaitShows(text)
        // The click itself: the editor's lower rows are below the fold of the test's small window.
        compose.onAllNodesWithText(text).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
    }

    /** The top bar's action icons (they carry no text), left to right. */
    private fun tapTopBarAction(fromEnd: Int) {
        val back = compose.onNodeWithContentDescription("Back").fetchSemanticsNode().boundsInRoot
        val actions = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.bottom <= back.bottom + 20 && it.boundsInRoot.left > back.right }
            .sortedBy { it.boundsInRoot.left }
        val node: SemanticsNode = actions[actions.size - 1 - fromEnd]
        compose.onNode(SemanticsMatcher("top bar action") { it.id == node.id }).performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    private val graph get() = (compose.activity.application as InvoiceMakerApp).generatedComponent()

    @Test
    fun anInvoiceMadeFromTheStartIsListedAndReopensWithItsPicks() {
        runBlocking {
            CreateBusinessVm(graph.customerRepository.get() as BusinessRepository).insertBusiness(BusinessItem(businessName = "Bolt"))
        }
        getStarted()
        tap("Create invoice")
        // A new invoice: issued today, due a week on; back asks before leaving it.
        val day = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        // The dates are set on the main looper, which the paused test clock leaves to awaitShows.
        awaitShows(day.format(Date()))
        assertTrue(shows(day.format(Date(System.currentTimeMillis() + 7 * 24 * 3600_000L))))
        compose.onNodeWithContentDescription("Back").performClick()
        awaitShows("Your changes are not saved. Leave without saving?")
        tap("Cancel")
        assertTrue(shows("INV0001"))
        // A due date picked in its dialog (a day in the same month) stays after a trip to a list.
        val due = LocalDate.now().plusDays(7)
        val picked = if (due.dayOfMonth > 1) due.minusDays(1) else due.plusDays(1)
        tap(day.format(Date(System.currentTimeMillis() + 7 * 24 * 3600_000L)))
        awaitShows("Done")
        compose.onNode(hasText(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US).format(picked), substring = true)).performClick()
        compose.onNode(hasText("Done") and hasAnyAncestor(isDialog())).performClick()
        val pickedText = day.format(Date.from(picked.atStartOfDay(ZoneId.systemDefault()).toInstant()))
        awaitShows(pickedText)

        // The business list picks: a tap selects the card, the top bar's menu hands it back.
        tap("Select business")
        tap("Bolt")
        tapTopBarAction(0)
        tap("Bolt")
        awaitShows("INV0001")
        settle()
        assertTrue(shows(pickedText))

        // The empty client list creates one; selected, the top bar's edit icon hands it back.
        tap("Select client")
        tap("Add client")
        compose.onNodeWithText("Client name").performTextInput("Ada")
        compose.onNodeWithText("Email").performTextInput("ada@example.com")
        compose.onNodeWithText("Phone").performTextInput("6502530000")
        compose.onNodeWithContentDescription("Save").performClick()
        awaitShows("Client name", false)
        tap("Ada")
        tapTopBarAction(1)
        awaitShows("INV0001")

        // No saved products: the product form makes a line (2 x 5) and hands it back.
        tap("Add items")
        compose.onNodeWithText("Product name").performTextInput("Pen")
        compose.onNodeWithText("Price").performTextInput("5")
        compose.onNodeWithText("Quantity").performTextReplacement("2")
        tapTopBarAction(0)
        awaitShows(formatCurrency("USD", 10.0))

        // Saved, the invoice is listed; reopened, it shows its picks and line.
        tap("Save")
        awaitShows("Add items", false)
        tap("INV0001")
        awaitShows("Update")
        assertTrue(shows("Bolt") && shows("Ada") && shows("Pen") && shows(formatCurrency("USD", 10.0)))
        // Unchanged, the reopened invoice leaves without asking.
        compose.onNodeWithContentDescription("Back").performClick()
        awaitShows("Update", false)
        assertFalse(shows("Cancel"))
        assertTrue(FirebaseAnalytics.getInstance(compose.activity).loggedEvents
            .containsAll(listOf("create_inv_est_business_btn_clicked", "create_inv_est_client_btn_clicked", "create_inv_est_add_product_btn_clicked")))
    }

    /** A line through the product form (no saved products): name, price, quantity, handed back. */
    private fun addLine(name: String, price: String, quantity: String) {
        tap("Add items")
        compose.onNodeWithText("Product name").performTextInput(name)
        compose.onNodeWithText("Price").performTextInput(price)
        compose.onNodeWithText("Quantity").performTextReplacement(quantity)
        tapTopBarAction(0)
        awaitShows(name)
    }

    @Test
    fun anEstimateOfTwoLinesTakesAPercentDiscountFromItsSheetAndARenameToAUsedNumberIsRefused() {
        getStarted()
        tap("Estimates")
        tap("Create estimate")
        awaitShows("EST0001")
        addLine("Lamp", "45.50", "2")
        addLine("Armchair", "80", "1")
        // The line cards: quantity and price, the line's total.
        assertTrue(shows("2.0 × ${formatCurrency("USD", 45.5)}") && shows(formatCurrency("USD", 91.0)))
        assertTrue(shows("1.0 × ${formatCurrency("USD", 80.0)}"))

        // The discount row opens the sheet: Continue on the empty field flags it, then takes 10 %.
        tap("Discount")
        tap("Percentage")
        tap("Continue")
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("10")
        settle()
        tap("Continue")
        awaitShows("- ${formatCurrency("USD", 17.1)}")
        assertTrue(shows(formatCurrency("USD", 171.0)) && shows(formatCurrency("USD", 153.9)))
        tap("Save")
        awaitShows("Add items", false)

        // The next estimate (the list's add button: the lowest control without text) cannot take
        // the saved one's number.
        awaitShows("EST0001")
        val add = compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).fetchSemanticsNodes()
            .maxBy { it.boundsInRoot.bottom }
        compose.onNode(SemanticsMatcher("add button") { it.id == add.id }).performClick()
        awaitShows("EST0002")
        tap("EST0002")
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("0001")
        awaitShows("This number is already used")
        compose.onNode(hasText("Save") and hasAnyAncestor(isDialog())).assertIsNotEnabled()
        tap("Cancel")
        assertTrue(shows("EST0002"))
    }

    @Test
    fun theEditorPicksASavedBankDetailAndSignature() {
        runBlocking {
            (graph.signatureRepository.get() as SignatureRepository).insert(SignatureEntity(0, "Boss", null))
            BankInfoVm(compose.activity, graph.itemRepository.get() as BankInfoRepository)
                .insertBankInfo(BankInfoItem(0, "City Bank", "Ada", "0123456789"))
        }
        getStarted()
        tap("Create invoice")
        // Bank details drop down in the editor; signatures open their list in selection mode.
        tap("Bank name")
        tap("City Bank")
        tap("Select signature")
        compose.onNodeWithTag("signature_Boss").performSemanticsAction(SemanticsActions.OnClick)
        tap("Done")
        awaitShows("Boss")
        assertTrue(shows("City Bank") && shows("INV0001"))
        assertTrue("create_inv_est_signature_btn_clicked" in FirebaseAnalytics.getInstance(compose.activity).loggedEvents)
    }

    /** The dialog of [row]: an amount typed, then its [button]. */
    private fun setAmount(row: String, amount: String, button: String = "Update") {
        tap(row)
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(amount)
        compose.onNode(hasText(button) and hasAnyAncestor(isDialog())).performClick()
        compose.mainClock.advanceTimeBy(1_000)
    }

    /** The editor's top-bar menu, then one of its entries. */
    private fun menu(entry: String) {
        tapTopBarAction(0)
        tap(entry)
    }

    @Test
    fun anEstimateIsSavedReopenedDuplicatedAndConvertedAndAnInvoiceDeletedAfterItsConfirm() {
        getStarted()
        tap("Estimates")
        tap("Create estimate")
        awaitShows("EST0001")
        tap("Add items")
        compose.onNodeWithText("Product name").performTextInput("Lamp")
        compose.onNodeWithText("Price").performTextInput("100")
        tapTopBarAction(0)
        awaitShows(formatCurrency("USD", 100.0))

        // Tax VAT 5 % (105), shipping 10 and advance paid 20 through their dialogs, paid by card.
        tap("Tax")
        compose.onNode(hasSetTextAction() and hasText("Tax name")).performTextInput("VAT")
        compose.onNode(hasSetTextAction() and hasText("Tax")).performTextInput("5")
        compose.onNode(hasText("Done") and hasAnyAncestor(isDialog())).performClick()
        setAmount("Shipping", "10", "Done")
        setAmount("Advance paid", "20")
        awaitShows(formatCurrency("USD", 95.0))
        assertTrue(shows(formatCurrency("USD", 115.0)))
        tap("Payment method")
        tap("Card")
        awaitShows("Card")
        tap("Save")
        awaitShows("Add items", false)

        // Reopened it shows its amounts; duplicated, it is saved again under the next number.
        tap("EST0001")
        awaitShows("Update")
        assertTrue(shows(formatCurrency("USD", 10.0)) && shows(formatCurrency("USD", 20.0)) && shows("Card"))
        tap("Tax") // its card shows the saved name and rate; Cancel leaves them
        awaitShows("Tax name")
        assertTrue(shows("VAT") && shows("5.0"))
        tap("Cancel")
        awaitShows("VAT", false)
        menu("Duplicate")
        awaitShows("EST0002")
        tap("Save")
        awaitShows("Add items", false)
        assertTrue(shows("EST0001"))

        // The copy turns into an invoice, with its payment status, and is saved as one.
        tap("EST0002")
        awaitShows("Update")
        menu("Convert to invoice")
        awaitShows("INV0001")
        tap("Payment status")
        tap("Paid")
        awaitShows("Paid")
        tap("Save")
        awaitShows("Add items", false)
        tap("Invoices")
        tap("INV0001")
        awaitShows("Update")
        assertTrue(shows("Lamp") && shows("Paid") && shows(formatCurrency("USD", 95.0)))

        // Deleted after its confirm, the invoice leaves the list.
        menu("Delete")
        awaitShows("Are you sure you want to delete this? It cannot be undone.")
        tap("Yes")
        awaitShows("Add items", false)
        awaitShows("INV0001", false)
        // The converted invoice stored its counter: a new invoice takes the next number.
        tap("Create invoice")
        awaitShows("INV0002")
        assertTrue(FirebaseAnalytics.getInstance(compose.activity).loggedEvents.containsAll(listOf(
            "shipping_dialog_done_btn_clicked", "AP_dialog_done_btn_clicked", "create_inv_est_menu_btn_clicked",
            "convert_to_inv_btn_clicked", "payment_status_BS_paid_btn_clicked", "create_inv_est_del_btn_clicked",
            "create_inv_est_tax_btn_clicked", "create_inv_est_shipping_btn_clicked", "create_inv_est_advance_paid_btn_clicked",
            "create_inv_est_payment_info_btn_clicked", "payment_status_btn_clicked", "tax_dialog_cancel_btn_clicked",
        )))
    }
}
