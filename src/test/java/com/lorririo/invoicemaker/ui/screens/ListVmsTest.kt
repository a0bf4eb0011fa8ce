/*
 * Builds each list view model, and the matching form view models, directly over a Room database
 * and the app's DatastoreManager. Each test then checks loading, searching, filtering, updating
 * and deleting through the state the view models expose. Rows are written either straight through
 * the DAOs or through the form view models, and are read back through the list view models.
 * Results that arrive asynchronously are read through awaitEquals. An assertion made without it
 * shows that the step it follows updates state before returning. The database is closed after
 * every test.
 */
package com.lorririo.invoicemaker.ui.screens

import app.templateRepository
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.client.ClientRepository
import app.data.signature.SignatureRepository
import app.data.template.TemplateRepository
import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceItem
import app.invoice.models.ProductItem
import app.invoicing.entity.TemplateEntity
import bankinfo.BankInfoRepository
import business.BusinessRepository
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm
import com.lorririo.invoicemaker.ui.screens.clients.ClientVm
import com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm
import com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm
import com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm
import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm
import com.lorririo.invoicemaker.ui.screens.products.ProductVm
import com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm
import com.lorririo.invoicemaker.ui.screens.template.TemplateVm
import datastore.DatastoreManager
import enums.DiscountType
import estimate.UseCaseBundle
import invoice.ItemUseCases
import java.time.Duration
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import mappers.toClientEntity
import mappers.toEntity
import mappers.toEstimateEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import product.ProductRepository

/** The list view models, built as the app's graph builds them, over the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class ListVmsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.databaseBuilder(context, RoomDB::class.java, "INVOICE_MAKER_DB").build()
    private val datastore = DatastoreManager(context)

    @After
    fun close() = db.close()

    /** Runs the main looper (Room's LiveData, viewModelScope, debounce) until [read] gives [expected]. */
    private fun <T> awaitEquals(expected: T, read: () -> T) {
        // Gives up after 10 s of wall time; the final assertEquals then reports the expected value
        // and the last one read.
        val deadline = System.currentTimeMillis() + 10_000
        while (read() != expected && System.currentTimeMillis() < deadline) {
            // Each pass moves the main looper 20 ms, so debounce delays elapse and posted work
            // runs. It then sleeps 5 ms of real time so Room's background threads can deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertEquals(expected, read())
    }

    @Test
    fun clientsAreListedAndSearchedAndAUsedEmailIsKnown() = runBlocking {
        // Ada has an email and phone 555, while Bob has only phone 777, so each search below
        // matches one client.
        db.productDao().insert(ClientItem(clientName = "Ada", clientEmail = "ada@x.org", clientPhone = "555").toClientEntity())
        db.productDao().insert(ClientItem(clientName = "Bob", clientPhone = "777").toClientEntity())
        val vm = ClientVm(context, ClientRepository(db.productDao()))
        awaitEquals(listOf("Ada", "Bob")) { vm.clientsState.value.map { it.clientName } }
        // Lowercase bo still finds Bob, so the name search ignores case.
        vm.search("bo")
        awaitEquals(listOf("Bob")) { vm.clientsState.value.map { it.clientName } }
        // 55 matches Ada's phone 555, so phones are searched as well as names.
        vm.search("55")
        awaitEquals(listOf("Ada")) { vm.clientsState.value.map { it.clientName } }

        val create = CreateClientVm(ClientRepository(db.productDao()))
        create.checkEmailExists("ada@x.org")
        // The flag is read straight after the call with no waiting, so the check has already set
        // it when the call returns.
        assertTrue(create._emailExists.value)
        create.checkEmailExists("eve@x.org")
        assertFalse(create._emailExists.value)
    }

    @Test
    fun invoicesFilterByStatusAndSearchAndEstimatesBySearch() = runBlocking {
        // The last argument is the status; apart from the number and the client, every other field
        // is constant.
        fun invoice(number: String, client: String, status: Int) = InvoiceItem(0, number, null, ClientItem(clientName = client),
            listOf(), DiscountType.PERCENTAGE, 0.0, null, 0.0, 0.0, 0.0, 10.0, "USD", 0L, 0L, 0, null, null, "", status)
        val invoices = ItemUseCases(db.clientDao())
        invoices.add(invoice("INV0001", "Acme", 1).toEntity())
        invoices.add(invoice("INV0002", "Bolt", 3).toEntity())
        invoices.add(invoice("INV0003", "Acorn", 3).toEntity())
        // With no filter set, all three invoices are listed in number order.
        val vm = InvoiceVm(datastore, invoices)
        awaitEquals(listOf("INV0001", "INV0002", "INV0003")) { vm.filteredInvoices.value.map { it.invoiceNumber } }
        // Filter 3 keeps the two invoices with status 3. It is asserted at once, so filtering
        // happens inside the call.
        vm.updateInvoiceFilter(3)
        assertEquals(listOf("INV0002", "INV0003"), vm.filteredInvoices.value.map { it.invoiceNumber })
        vm.searchQuery = "ac"
        vm.filterInvoices()
        // Acme and Acorn both contain ac, but only Acorn has status 3, so the search narrows the
        // status filter rather than replacing it.
        assertEquals(listOf("INV0003"), vm.filteredInvoices.value.map { it.invoiceNumber })

        val estimates = UseCaseBundle(db.taxDao())
        estimates.dao.insert(toEstimateEntity(EstimateItem(estimateNumber = "EST0001", client = ClientItem(clientName = "Acme"))))
        estimates.dao.insert(toEstimateEntity(EstimateItem(estimateNumber = "EST0002", client = ClientItem(clientName = "Bolt"))))
        val estimateVm = EstimateVm(estimates)
        awaitEquals(listOf("EST0001", "EST0002")) { estimateVm.filteredEstimates.value.map { it.estimateNumber } }
        estimateVm.searchQuery = "bo"
        estimateVm.filterEstimates()
        // bo matches only Bolt's estimate.
        assertEquals(listOf("EST0002"), estimateVm.filteredEstimates.value.map { it.estimateNumber })
    }

    @Test
    fun productsSavedByTheFormAreListedSearchedUpdatedAndDeleted() = runBlocking {
        val create = CreateProductVm(context, datastore, ProductRepository(db.templateDao()))
        // Two products are saved through the form, the way the create screen saves them.
        create.submit(ProductItem(productName = "Desk", productPrice = 120.0))
        create.submit(ProductItem(productName = "Lamp", productPrice = 30.0))
        val vm = ProductVm(context, datastore, ProductRepository(db.templateDao()))
        // The names are sorted because list order is not what this step checks.
        awaitEquals(listOf("Desk", "Lamp")) { vm.productsState.value.map { it.productName }.sorted() }
        // the form loads the saved currency (the default here) into nameState
        awaitEquals("USD") { create.nameState.value }
        // Setting the query is enough to refilter, but the list follows through a debounce, hence
        // the wait.
        vm.searchQuery.value = "la"
        awaitEquals(listOf("Lamp")) { vm.productsState.value.map { it.productName } }
        // The copy keeps Lamp's id, so the update replaces that row instead of adding one.
        val lamp = vm.products.single { it.productName == "Lamp" }
        create.updateProduct(lamp.copy(productName = "Lamp XL"))
        // The query la is still in force, and Lamp XL still matches it.
        awaitEquals(listOf("Lamp XL")) { vm.productsState.value.map { it.productName } }
        vm.deleteProduct(vm.products.single { it.productName == "Lamp XL" })
        // products is read rather than productsState, which is still filtered by la, so Desk can
        // be seen as the only product left.
        awaitEquals(listOf("Desk")) { vm.products.map { it.productName } }
    }

    @Test
    fun businessesBankInfoSignaturesAndTemplatesReachTheirLists() = runBlocking {
        val businesses = BusinessRepository(db.customerDao())
        // Both CreateBusinessVm instances share one repository, so both rows land in the same
        // table.
        CreateBusinessVm(businesses).insertBusiness(BusinessItem(businessName = "Acme"))
        CreateBusinessVm(businesses).insertBusiness(BusinessItem(businessName = "Bolt"))
        val businessVm = BusinessVm(context, businesses)
        awaitEquals(listOf("Acme", "Bolt")) { businessVm.businessesState.value.map { it.businessName } }
        businessVm.search("bo")
        // Asserted without waiting, so the business search filters inside the call.
        assertEquals(listOf("Bolt"), businessVm.businessesState.value.map { it.businessName })
        businessVm.selectBusiness(businessVm.businesses[0])
        // Selecting one business marks only that business as selected.
        assertTrue(businessVm.isSelected(businessVm.businesses[0]) && !businessVm.isSelected(businessVm.businesses[1]))

        val bankVm = BankInfoVm(context, BankInfoRepository(db.itemDao()))
        bankVm.insertBankInfo(BankInfoItem(bankName = "First Bank", accountName = "Acme", accountNumber = "0042"))
        awaitEquals(listOf("0042")) { bankVm.bankInfoState.value.map { it.accountNumber } }
        // The copy keeps the row's identity, so the update changes it in place and the list still
        // has one entry.
        bankVm.updateBankInfo(bankVm.bankInfos[0].copy(accountNumber = "0043"))
        awaitEquals(listOf("0043")) { bankVm.bankInfoState.value.map { it.accountNumber } }

        val signatures = SignatureRepository(db.signatureDao())
        val signatureVm = SignaturesVm(signatures)
        val pad = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // A blank 4×4 bitmap is passed as the pad, and Boss is saved once.
        CreateSignatureVm(signatures).saveSignature(context, "Boss", pad, -1)
        awaitEquals(listOf("Boss")) { signatureVm.signatures.value.map { it.signatureName } }
        // a second signature under a used name is refused
        CreateSignatureVm(signatures).apply { saveSignature(context, "Boss", pad, -1) }.viewModelScope.coroutineContext.job.children.forEach { it.join() }
        // The count comes straight from SQLite, so a row written without showing in the list would
        // still make it 2.
        assertEquals(1, db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM signature").use { it.moveToFirst(); it.getInt(0) })
        signatureVm.deleteSignature(signatureVm.signatures.value[0])
        awaitEquals(0) { signatureVm.signatures.value.size }

        // t2 is stored with true as its last field and t1 with false.
        templateRepository(db, context).persistItems(listOf(
            TemplateEntity("t1", "Plain", null, "<html/>", false), TemplateEntity("t2", "Bold", null, "<b/>", true)))
        val templateVm = TemplateVm(datastore, templateRepository(db, context))
        awaitEquals(2) { templateVm.templates.value.size }
        // The view model reports t2, the template stored with true, as the selected one.
        awaitEquals("t2") { (templateVm.selectedTemplate.value as TemplateEntity?)?.id }
    }
}
