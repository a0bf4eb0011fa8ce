/*
 * Drives the client form and the clients list over an in-memory Room database, each drawn below a
 * Row tagged top that holds the actions the screen puts into the shared FormViewModel. The first
 * test swaps screens within one composition through a state holding the current composable. It
 * creates two clients, then lists, searches, edits and deletes them, checking callbacks and
 * messages along the way. The second test checks how the form refuses a missing name, a bad email,
 * a phone invalid for the chosen country and a phone another client already has.
 */
package app.ui.util2

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.client.ClientRepository
import app.form.FormViewModel
import app.invoice.models.ClientItem
import com.lorririo.invoicemaker.data.data_source.local.RoomDB
import com.lorririo.invoicemaker.ui.screens.clients.ClientVm
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import holders.SharedViewModels
import java.time.Duration
import kotlinx.coroutines.runBlocking
import mappers.toClientEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The clients list and the client form, drawn with their view models over the app's Room DB. */
@RunWith(RobolectricTestRunner::class)
class ClientScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).build()
    private val topBar = FormViewModel().also { SharedViewModels.formViewModel = it }
    private val messages = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After
    fun close() {
        // The composition is disposed and the main looper run, so no Compose dispatch is left queued
        // when Robolectric clears the looper: later tests' snapshot changes would never be applied.
        (activity.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).disposeComposition()
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        SharedViewModels.formViewModel = null
        db.close()
    }

    /**
     * c is set to the given client; the edit step passes one, while creation leaves it null.
     */
    private fun form(client: ClientItem? = null) = CreateClientVm(ClientRepository(db.productDao())).apply { c.value = client }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Moves the main looper on by 50 ms and lets Compose settle, repeating until done
            // holds or ten seconds pass; the final assertion reports a timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.waitForIdle()
        }
        assertTrue(done())
    }

    // A row's menu button: the one clickable inside a clickable row.
    private val menuButton = hasClickAction() and hasAnyAncestor(hasClickAction()) and !hasAnyAncestor(hasTestTag("top"))

    /**
     * Matches text exactly and returns false instead of failing, so await can poll it.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun show(content: @Composable () -> Unit) = activity.get().setContent {
        val actions by topBar.content.collectAsState()
        Column {
            Row(Modifier.testTag("top")) { actions() }
            content()
        }
    }

    /** Fills the form's required fields and taps save. */
    private fun fill(name: String, email: String, phone: String) {
        rule.onNodeWithText("Client name").performTextInput(name)
        rule.onNodeWithText("Email").performTextInput(email)
        rule.onNodeWithText("Phone").performTextInput(phone)
        rule.onNodeWithContentDescription("Save").performClick()
    }

    @Test
    fun clientsCreatedByTheFormAreListedSearchedEditedAndDeleted() {
        // Holding the current screen in state lets the test replace what is shown without calling
        // setContent again.
        val current = mutableStateOf<@Composable () -> Unit>({})
        show { current.value() }
        val left = mutableListOf<String>()
        fun create(name: String, email: String, phone: String) {
            val vm = form()
            // key(vm) gives each new form a fresh composition, so the second client starts with
            // empty fields.
            current.value = { key(vm) { CreateClientScreen(vm, {}, {}, { left += "updated" }, { left += "inserted" }) { messages += it } } }
            // The new form must be composed before fill looks for its fields.
            rule.waitForIdle()
            fill(name, email, phone)
        }
        create("Ada", "ada@x.org", "6502530000")
        create("Bob", "bob@x.org", "2015550123")
        val list = ClientVm(context, ClientRepository(db.productDao()))
        val edited = mutableListOf<ClientItem>()
        val events = mutableListOf<String>()
        current.value = { ClientsScreen(list, { events += it }, {}, {}, { edited += it }, {}, null, {}) }
        await { shows("Ada") && shows("Bob") }
        // Both saves of new clients ran the fourth callback and never the update one.
        assertEquals(listOf("inserted", "inserted"), left)
        assertEquals(listOf("Client created", "Client created"), messages)
        // With no country picked, the digits 6502530000 are stored in international format as +1
        // 650-253-0000.
        assertEquals("+1 650-253-0000", list.clients.single { it.clientName == "Ada" }.clientPhone)

        // The first clickable in the top row opens the search field.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("top"))).onFirst().performClick()
        rule.onNode(hasSetTextAction()).performTextInput("bo")
        await { !shows("Ada") }
        // The search icon again hides the field and shows the whole list; searched again, Bob alone.
        val searchIcon = hasClickAction() and hasAnyAncestor(hasTestTag("top")) and !hasSetTextAction() and !hasAnyAncestor(hasSetTextAction())
        rule.onAllNodes(searchIcon).onFirst().performClick()
        await { shows("Ada") && shows("Bob") }
        rule.onAllNodes(searchIcon).onFirst().performClick()
        rule.onNode(hasSetTextAction()).performTextInput("bo")
        await { !shows("Ada") }
        // With only Bob listed, menuButton matches a single node.
        rule.onNode(menuButton).performClick()
        rule.onNodeWithText("Edit").performClick()
        // ItemActionHandler kind 0: the click is logged, then the client opens.
        assertEquals("client_item_edit_btn_clicked", events.last())
        // The client handed back by the list's edit action opens in a fresh form.
        val vm = form(edited.single())
        current.value = { CreateClientScreen(vm, {}, {}, { left += "updated" }, {}) { messages += it } }
        await { shows("Bob") }
        rule.onNodeWithText("Bob").performTextReplacement("Bobby")
        rule.onNodeWithContentDescription("Save").performClick()
        // The update goes through the database, and the same list view model picks it up without
        // being rebuilt.
        await { list.clients.any { it.clientName == "Bobby" } }
        assertEquals("Client updated", messages.last())

        current.value = { ClientsScreen(list, {}, {}, {}, {}, {}, null, {}) }
        await { shows("Bobby") && shows("Ada") }
        // onFirst picks the first row's menu; since only Bobby remains at the end, that row was
        // Ada's.
        rule.onAllNodes(menuButton).onFirst().performClick()
        rule.onNodeWithText("Delete").performClick()
        // The first Delete tap hits the menu item; this one, inside the dialog, confirms.
        rule.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
        await { list.clients.map { it.clientName } == listOf("Bobby") }
    }

    @Test
    fun theFormRefusesABadEmailAPhoneOfAnotherCountryAndAUsedPhone() {
        // Ada is written straight through the DAO, so the form's used-phone check has a number to
        // clash with.
        runBlocking { db.productDao().insert(ClientItem(clientName = "Ada", clientPhone = "+44 7400 123456").toClientEntity()) }
        val vm = form()
        show { CreateClientScreen(vm, {}, {}, {}, {}) { messages += it } }
        // Saving the empty form first shows the missing-name message.
        rule.onNodeWithContentDescription("Save").performClick()
        rule.onNodeWithText("Please enter a name").assertExists()
        fill("Eve", "eve@", "7400123456")
        rule.onNodeWithText("Please enter a valid email").assertExists()
        // Checked as a US number (no country picked), a UK mobile is refused.
        rule.onNodeWithText("Please enter a valid number").assertExists()
        rule.onNodeWithText("Phone country").performClick()
        val uk = hasText("United Kingdom", substring = true)
        // The United Kingdom row may lie off screen in the country list, so the dialog's list
        // scrolls to it before the tap.
        rule.onNode(hasScrollAction() and hasAnyAncestor(isDialog())).performScrollToNode(uk)
        rule.onNode(uk and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Done").performClick()
        // For the UK it is valid, but Ada has it.
        await { shows("Another client has this number") }
        rule.onNodeWithText("eve@").performTextReplacement("eve@x.org")
        rule.onNodeWithContentDescription("Save").performClick()
        // A refused save never reaches the message callback, so messages stays empty.
        rule.waitForIdle()
        assertEquals(emptyList<String>(), messages)
    }
}
