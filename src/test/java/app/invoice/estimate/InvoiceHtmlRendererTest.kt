package app.invoice.estimate

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.InvoiceEstimateProductItem
import app.ui.products.formatCurrency
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import datastore.DatastoreManager
import enums.DiscountType
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** InvoiceHtmlRenderer fills the selected template with the form's values and hands the page to the preview. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class, RecordingPrintManager::class])
class InvoiceHtmlRendererTest {
    // MainActivity fetches its templates at start: from the stand-in, through the setting.
    private val server = startTemplateServer()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    /** Lets the main looper and the IO work run until [done], for up to ten seconds. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun renderedPage(estimate: Boolean): String {
        compose.mainClock.autoAdvance = false
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The editor's view model as the app builds it: the start stored the stand-in's templates,
        // and the selected one ("classic") becomes the one it prints with. The selection is saved
        // once the start's own settings writes are done: DataStore replaces its file by delete
        // and rename on the JVM, so a read that overlaps two writes can miss the file.
        val vm = ViewModelProvider(compose.activity)[CreateInvoiceEstimateVm::class.java]
        await { vm.templates.value.isNotEmpty() }
        runBlocking { DatastoreManager(context).saveString("classic", "selected_template_id") }
        await { vm.selectedProduct.value != null }
        vm.isEstimate.value = estimate

        val item = InvoiceEstimateProductItem(productName = "Logo design", productPrice = 200.0, quantity = 2.0, totalAmount = 400.0)
        val renderer = InvoiceHtmlRenderer(
            context, vm, mutableStateOf("EST0007"), mutableStateOf("INV0042"),
            mutableStateOf(BusinessItem(businessName = "Acme Studio")), mutableStateOf(ClientItem(clientName = "Jane Roe")),
            mutableStateOf(listOf(item)), mutableStateOf("USD"), mutableStateOf(0), mutableStateOf(BankInfoItem(bankName = "City Bank")),
            mutableStateOf(null), mutableStateOf(0L), mutableStateOf(0L), mutableStateOf("yyyy-MM-dd"),
            mutableStateOf(400.0), mutableStateOf(DiscountType.NONE), mutableStateOf(0.0), mutableStateOf(0.0),
            mutableStateOf(5.0), mutableStateOf(20.0), mutableStateOf(0.0), mutableStateOf(420.0),
            mutableStateOf(0.0), mutableStateOf(420.0), mutableStateOf(""), compose.activity,
        )
        RecordingWebView.pages.clear()
        CoroutineScope(Dispatchers.Default).launch { renderer() }
        await { RecordingWebView.pages.isNotEmpty() }
        return RecordingWebView.pages.single()
    }

    @Test
    fun theSelectedTemplateIsFilledFromTheInvoice() {
        val page = renderedPage(estimate = false)
        listOf("Invoice No.", "INV0042", "Jane Roe", "Acme Studio", "Logo design", "<td>2.0</td>", "City Bank",
            "Subtotal: ${formatCurrency("USD", 400.0)}", "Discount: 0<", "Tax: 5.0% (${formatCurrency("USD", 20.0)})",
            "Total: ${formatCurrency("USD", 420.0)}").forEach {
            assertTrue("$it is on the page", page.contains(it))
        }
        assertTrue(page.contains("<td>1</td>"))
        assertFalse("no marker is left", page.contains("{{"))
    }

    @Test
    fun anEstimatePrintsItsOwnNumberUnderItsOwnTitle() {
        val page = renderedPage(estimate = true)
        assertTrue(page, page.contains("Estimate No.</strong> EST0007"))
        assertFalse(page.contains("INV0042"))
    }
}
