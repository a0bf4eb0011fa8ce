/*
 * Drives the business form and the business list in one Robolectric activity over an in-memory
 * Room database. show draws a row tagged "top" with the actions that FormViewModel publishes, and
 * below it whatever composable current holds. The FormViewModel is also stored in
 * SharedViewModels.formViewModel. Swapping current's value therefore switches screens without
 * relaunching the activity. form and list build fresh view models over the same repository, so a
 * row saved through one is read by the other. close disposes the composition, destroys the
 * activity, idles the looper and clears the shared view model, so the next test starts empty.
 */
package app.autofill

import a.BusinessScreenContent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavDestination
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.form.FormViewModel
import app.invoice.models.BusinessItem
import app.routes.CreateInvoiceEstimateRoute
import business.BusinessRepository
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm
import com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm
import holders.SharedViewModels
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The business list and the business form, drawn with their view models over the app's Room DB. */
@RunWith(RobolectricTestRunner::class)
class BusinessScreensTest {
    /**
     * The activity comes from Robolectric, not from the rule; the rule only finds nodes and waits
     * for idle.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).build()
    private val repository = BusinessRepository(db.customerDao())
    /**
     * Stored globally; close resets it to null so no other test sees this instance.
     */
    private val topBar = FormViewModel().also { SharedViewModels.formViewModel = it }
    private val messages = mutableListOf<String>()
    /**
     * setup() runs create, start and resume, so setContent can attach a composition.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    // A card's buttons (edit, delete): the clickables inside a clickable card, outside the top bar.
    private val cardButtons = hasClickAction() and hasAnyAncestor(hasClickAction()) and !hasAnyAncestor(hasTestTag("top"))

    @After
    fun close() {
        // As in ClientScreensTest: nothing of this composition may be left queued for the next test.
        (activity.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).disposeComposition()
        // This runs after the composition is disposed, so nothing recomposes during teardown.
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        SharedViewModels.formViewModel = null
        db.close()
    }

    /**
     * Each round advances the main looper by 50 ms and waits for Compose to idle, for up to 10 s.
     * Without the final assertion, a timeout would pass silently.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.waitForIdle()
        }
        assertTrue(done())
    }

    /**
     * Returns a boolean instead of asserting, so it can be polled; it is true while any node's
     * text equals text exactly.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun show(content: @Composable () -> Unit) = activity.get().setContent {
        val actions by topBar.content.collectAsState()
        Column {
            // The "top" tag separates the bar's search button from the cards' buttons in
            // cardButtons.
            Row(Modifier.testTag("top")) { actions() }
            content()
        }
    }

    private fun form(business: BusinessItem? = null) = CreateBusinessVm(repository).apply { c.value = business }

    /**
     * Replaces the shown screen with the list; its edit callback collects the chosen business into
     * edits.
     */
    private fun list(current: MutableState<@Composable () -> Unit>, edits: MutableList<BusinessItem>) = BusinessVm(context, repository).also { vm ->
        current.value = { BusinessScreenContent(vm, {}, {}, {}, {}, { edits += it }) { messages += it } }
    }

    @Test
    fun aBusinessCreatedWithItsLogoIsListedSearchedEditedAndDeleted() {
        // Bolt is written straight through the view model, before any screen exists.
        runBlocking { form().insertBusiness(BusinessItem(businessName = "Bolt")) }
        val current = mutableStateOf<@Composable () -> Unit>({})
        show { current.value() }
        val vm = form()
        val left = mutableListOf<String>()
        current.value = { createBusinessScreen(vm, {}, {}, { left += "updated" }, { left += "inserted" }) { messages += it } }
        rule.waitForIdle()
        // The logo comes back from the image picker and is copied into the app's files.
        val image = File(context.cacheDir, "acme.png")
        // A real 2×2 PNG, so the copied logo has a length that can be compared later.
        image.outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        rule.onNodeWithContentDescription("Logo").performClick()
        // The logo click starts an activity for a result; Robolectric records it, and
        // receiveResult hands back the image's URI as a picked one.
        val picked = shadowOf(activity.get()).nextStartedActivityForResult
        shadowOf(activity.get()).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        rule.onNodeWithText("Business name").performTextInput("Acme")
        rule.onNodeWithText("Owner name").performTextInput("Ann")
        // A US number typed without a country; it is expected back formatted as "+1 201-555-0123".
        rule.onNodeWithText("Phone").performTextInput("2015550123")
        rule.onNodeWithContentDescription("Save").performClick()
        assertEquals(listOf("inserted"), left)
        assertEquals(listOf("Acme added"), messages)

        val edits = mutableListOf<BusinessItem>()
        val businesses = list(current, edits)
        await { shows("Acme") && shows("Bolt") }
        val acme = businesses.businesses.single { it.businessName == "Acme" }
        // Equal file lengths show that the picked image's bytes were copied into the stored logo
        // path.
        assertEquals(listOf(image.length(), "+1 201-555-0123"), listOf(File(acme.businessImage!!).length(), acme.businessPhone))
        // The first clickable in the top bar opens the search field.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("top"))).onFirst().performClick()
        // "bo" is expected to keep Bolt and hide Acme; "ac" then reverses that.
        rule.onNode(hasSetTextAction()).performTextInput("bo")
        await { !shows("Acme") }
        rule.onNode(hasSetTextAction()).performTextReplacement("ac")
        await { !shows("Bolt") }
        // With only Acme shown, its first card button is edit, which adds Acme to edits.
        rule.onAllNodes(cardButtons).onFirst().performClick()

        current.value = { createBusinessScreen(form(edits.single()), {}, {}, { left += "updated" }, {}) { messages += it } }
        await { shows("Ann") }
        // The field is found by its current text, which the form filled from the edited business.
        rule.onNodeWithText("Acme").performTextReplacement("Acme Ltd")
        rule.onNodeWithContentDescription("Save").performClick()
        assertEquals("Acme Ltd updated", messages.last())
        list(current, edits)
        await { shows("Acme Ltd") }
        // Bolt (saved first) is listed first: its delete, after confirming.
        rule.onAllNodes(cardButtons)[1].performClick()
        // The delete asks first; only OK in the dialog removes Bolt.
        rule.onNode(hasText("OK") and hasAnyAncestor(isDialog())).performClick()
        await { !shows("Bolt") && shows("Acme Ltd") }
    }

    @Test
    fun theFormRefusesABadPhoneAndNoLogoAndTheListSelectsForAnInvoice() {
        val current = mutableStateOf<@Composable () -> Unit>({})
        show { current.value() }
        current.value = { createBusinessScreen(form(), {}, {}, {}, {}) { messages += it } }
        rule.waitForIdle()
        rule.onNodeWithText("Business name").performTextInput("Acme")
        rule.onNodeWithText("Owner name").performTextInput("Ann")
        // No country picked: a UK mobile is no valid number.
        rule.onNodeWithText("Phone").performTextInput("7400123456")
        // Without a logo and with a number that fails validation, the save is refused with both
        // errors, and no message is sent.
        rule.onNodeWithContentDescription("Save").performClick()
        rule.onNodeWithText("Please add a logo").assertExists()
        rule.onNodeWithText("Please enter a valid number").assertExists()
        assertEquals(emptyList<String>(), messages)

        runBlocking { form().insertBusiness(BusinessItem(businessName = "Bolt")) }
        val businesses = list(current, mutableListOf())
        // Opened from the invoice editor (the destination before it), the list picks a business.
        val route = CreateInvoiceEstimateRoute.serializer().descriptor
        // Builds an id from the route's serializer descriptor: it starts from the serial name's
        // hash, then folds each element in as 31 × id + name hash. With no elements, the id is
        // just the serial name's hash.
        var id = route.serialName.hashCode()
        for (i in 0 until route.elementsCount) id = 31 * id + route.getElementName(i).hashCode()
        // Set as the previous destination, so the list behaves as if it were opened from the
        // invoice editor.
        businesses.previousDestination.value = NavDestination("composable").apply { this.id = id }
        await { shows("Bolt") }
        rule.onNodeWithText("Bolt").performClick()
        // A click on a card then selects the business instead of opening it for editing.
        await { businesses.selectedBusiness.value?.businessName == "Bolt" }
    }
}
