package app.invoice.estimate

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.Template
import app.templateRepository
import bankinfo.BankInfoRepository
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import datastore.DatastoreManager
import enums.DiscountType
import estimate.UseCaseBundle
import invoice.ItemUseCases
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** Keeps the pages the preview WebView is given. */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        pages += data.orEmpty()
    }

    companion object {
        val pages = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class InvoiceHtmlRendererTest {
    @Test
    fun theSelectedTemplateIsFilledFromTheInvoice() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).build()
        val vm = ViewModelProvider(ViewModelStore(), viewModelFactory {
            initializer {
                CreateInvoiceEstimateVm(
                    context, DatastoreManager(context), product.ProductRepository(db.templateDao()), ItemUseCases(db.clientDao()),
                    UseCaseBundle(db.taxDao()), templateRepository(db, context), BankInfoRepository(db.itemDao()),
                )
            }
        })[CreateInvoiceEstimateVm::class.java]
        // The "classic" template the template server stand-in serves.
        val json = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/templateserver/templates.json") }.first { it.isFile }.readText()
        val html = org.json.JSONObject(json).getJSONArray("templates").getJSONObject(0).getString("template")
        vm.selectedProduct.value = Template("classic", null, html)
        vm.isPreviewing.value = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val item = InvoiceEstimateProductItem(productName = "Logo design", productPrice = 200.0, quantity = 2.0, totalAmount = 400.0)
        val renderer = InvoiceHtmlRenderer(
            context, vm, mutableStateOf("EST0001"), mutableStateOf("INV0042"),
            mutableStateOf(BusinessItem(businessName = "Acme Studio")), mutableStateOf(ClientItem(clientName = "Jane Roe")),
            mutableStateOf(listOf(item)), mutableStateOf("USD"), mutableStateOf(0), mutableStateOf(BankInfoItem(bankName = "City Bank")),
            mutableStateOf(null), mutableStateOf(0L), mutableStateOf(0L), mutableStateOf("yyyy-MM-dd"),
            mutableStateOf(400.0), mutableStateOf(DiscountType.PERCENTAGE), mutableStateOf(0.0), mutableStateOf(0.0),
            mutableStateOf(0.0), mutableStateOf(0.0), mutableStateOf(0.0), mutableStateOf(400.0),
            mutableStateOf(0.0), mutableStateOf(400.0), mutableStateOf(""), activity,
        )
        CoroutineScope(Dispatchers.Default).launch { renderer() }
        val deadline = System.currentTimeMillis() + 10_000
        while (RecordingWebView.pages.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        val page = RecordingWebView.pages.single()
        listOf("INV0042", "Jane Roe", "Acme Studio", "Logo design", "City Bank", "Invoice No.").forEach {
            assertTrue("$it is on the page", page.contains(it))
        }
        assertTrue(page.contains("<td>1</td>"))
        assertFalse("no marker is left", page.contains("{{"))
        db.close()
    }
}
