package app.ui.products

import android.content.Context
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.form.FormViewModel
import app.invoice.models.ProductItem
import app.product.CreateProductForm
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm
import com.lorririo.invoicemaker.ui.screens.products.ProductVm
import datastore.DatastoreManager
import holders.SharedViewModels
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import product.ProductRepository

/** The products list and the product form, drawn with their view models over the app's Room DB. */
@RunWith(RobolectricTestRunner::class)
class ProductsScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).build()
    private val datastore = DatastoreManager(context)
    private val topBar = FormViewModel().also { SharedViewModels.formViewModel = it }
    private val messages = mutableListOf<String>()
    private fun list() = ProductVm(context, datastore, ProductRepository(db.templateDao()))
    private fun form() = CreateProductVm(context, datastore, ProductRepository(db.templateDao()))

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After
    fun close() {
        // A live activity would go on playing the screen's endless animation in the next test.
        activity.pause().stop().destroy()
        // Runs what the screen left queued, so the next test class starts with Compose idle.
        shadowOf(Looper.getMainLooper()).idle()
        SharedViewModels.formViewModel = null
        db.close()
    }

    /** Lets Room, the view models and the debounce run until [done]. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.waitForIdle()
        }
        assertTrue(done())
    }

    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The screen under test below the top bar's actions, as the shell shows them. */
    private fun show(content: @Composable () -> Unit) =
        activity.get().setContent {
        val actions by topBar.content.collectAsState()
        Column {
            Row(Modifier.testTag("top")) { actions() }
            content()
        }
    }

    @Test
    fun savedProductsAreListedWithPricesSearchedAndOneIsDeletedAfterConfirming() {
        val create = form()
        create.submit(ProductItem(productName = "Desk", productPrice = 120.0))
        create.submit(ProductItem(productName = "Lamp", productPrice = 30.0))
        val vm = list()
        show { ProductsScreen(vm, {}, { messages += it }, {}, {}, {}, {}, {}) }
        await { shows("Desk") && shows("Lamp") }
        rule.onNodeWithText(formatCurrency("USD", 120.0)).assertExists()

        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("la")
        await { !shows("Desk") }
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("Delete").performClick()
        await { vm.products.map { it.productName } == listOf("Desk") }
        assertEquals(listOf("Lamp deleted"), messages)
    }

    @Test
    fun theFormRefusesAZeroPriceSavesAValidProductAndUpdatesIt() {
        val current = mutableStateOf(form())
        var left = 0
        show {
            val vm = current.value
            key(vm) {
                CreateProductForm(vm, {}, { left++ }, { left++ }, {}, {}, {}, {}, { messages += it })
            }
        }
        val done = rule.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("top")))
        rule.onNodeWithText("Product name").performTextInput("Chair")
        rule.onNodeWithText("Price").performTextInput("0")
        done.performClick()
        rule.onNodeWithText("Please enter a price above zero").assertExists()
        rule.onNodeWithText("Price").performTextReplacement("25")
        rule.onNodeWithText(context.getString(2131755617)).performTextInput("k")
        rule.onNodeWithText("kg").performClick()
        done.performClick()
        val products = list()
        await { products.products.isNotEmpty() }
        assertEquals(listOf(Triple("Chair", 25.0, "kg")), products.products.map { Triple(it.productName, it.productPrice, it.unitOfMeasure) })

        current.value = form().apply { product.value = products.products.single() }
        await { shows("25.00") }
        rule.onNodeWithText("Chair").performTextReplacement("Chair XL")
        done.performClick()
        await { products.products.singleOrNull()?.productName == "Chair XL" }
        assertEquals(listOf("Chair created", "Chair XL updated"), messages)
        assertEquals(2, left)
    }

    @Test
    fun anInvoiceLineRefusesAZeroQuantityAndIsHandedBackWithItsTotal() {
        val lines = mutableListOf<app.invoice.models.InvoiceEstimateProductItem>()
        val vm = form().apply { isLoading.value = true }
        show { CreateProductForm(vm, {}, {}, {}, {}, {}, { lines += it }, {}, { messages += it }) }
        val done = rule.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("top")))
        rule.onNodeWithText("Product name").performTextInput("Bolt")
        rule.onNodeWithText("Price").performTextInput("2")
        rule.onNodeWithText("Quantity").performTextReplacement("0")
        done.performClick()
        rule.onNodeWithText("Please enter a quantity above zero").assertExists()
        rule.onNodeWithText("Quantity").performTextReplacement("3")
        done.performClick()
        assertEquals(listOf("Bolt" to 6.0), lines.map { it.productName to it.totalAmount })
        assertEquals(listOf("Item added"), messages)
    }
}
