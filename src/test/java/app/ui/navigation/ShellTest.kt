/*
 * Draws the app shell's pieces one at a time inside a bare ComponentActivity and drives them
 * through Compose test finders. The pieces are the bottom bar switching NavHost destinations, the
 * drawer's share entry, the back handler on the invoices start screen, the snackbar message
 * launcher, and the top bar's title and navigation icon. Each test builds its own content with
 * setContent. The only state shared across tests is SharedViewModels.formViewModel, which the
 * top-bar test sets and then clears.
 */
package app.ui.navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.form.DrawerIconVisible
import app.form.FormViewModel
import app.form.TopBarTitle
import app.remoteconfig.RemoteConfigManager
import app.routes.ClientsRoute
import app.routes.EstimatesRoute
import app.routes.InvoicesRoute
import app.routes.ProductsRoute
import app.routes.SettingRoute
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm
import datastore.DatastoreManager
import holders.SharedViewModels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    // The test host activity is not in the app's manifest: make it known before the rule starts it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // RuleChain.outerRule wraps the compose rule through around, so this registration runs
        // before that rule launches the activity.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addOrUpdateActivity(
                ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = context.packageName },
            )
        }
    }).around(compose)
    /**
     * This is a getter because the compose rule has an activity only once it is running.
     */
    private val activity get() = compose.activity

    @Test
    fun theBottomBarShowsFiveTabsAndATabOpensItsScreen() {
        val vm = BottomAppBarVm(DatastoreManager(activity), RemoteConfigManager(activity))
        compose.setContent {
            val nav = rememberNavController()
            Column {
                // InvoicesRoute is the start destination, and each of the five tab routes has a
                // destination so that a tap can land on it.
                NavHost(nav, InvoicesRoute.INSTANCE) {
                    composable<InvoicesRoute> { Text("Invoices screen") }
                    composable<ClientsRoute> { Text("Clients screen") }
                    composable<ProductsRoute> { Text("Products screen") }
                    composable<EstimatesRoute> { Text("Estimates screen") }
                    composable<SettingRoute> { Text("Settings screen") }
                }
                ShellBottomBar(vm, nav, activity, remember { mutableStateOf(false) })
            }
        }
        listOf("Invoices", "Clients", "Products", "Estimates", "Settings").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        // onNodeWithText matches whole text by default, so the tab label Clients and the
        // destination text Clients screen are never confused.
        compose.onNodeWithText("Clients").performClick()
        compose.onNodeWithText("Clients screen").assertExists()
    }

    @Test
    fun theDrawerOffersItsEntriesAndSharesTheStoreLink() {
        val events = mutableListOf<String>()
        compose.setContent {
            // Starting the drawer open composes its entries, so they can be found without a swipe.
            val drawer = rememberDrawerState(DrawerValue.Open)
            val scope = rememberCoroutineScope()
            val nav = rememberNavController()
            // remember keeps one DrawerContent result across recompositions. That result is
            // invoked with the ColumnScope of ModalDrawerSheet, and each logged event name is
            // appended to events.
            val content = remember { DrawerContent({ events += it }, scope, drawer, {}, nav, activity, SnackbarHostState(), "") }
            ModalNavigationDrawer(drawerContent = { ModalDrawerSheet { content(this) } }, drawerState = drawer) {}
        }
        listOf("Language", "Privacy policy", "Exit", "v1.1.1").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Share app").performClick()
        // Robolectric records the chooser the share entry started, and the actual send intent sits
        // inside it under EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/store/apps/details?id="))
        // Exactly one event is expected: the share click logs once, and the open drawer logs
        // nothing.
        assertEquals(listOf("app_drawer_share_btn_clicked"), events)
    }

    @Test
    fun backOnInvoicesAsksTheExitQuestion() {
        val exit = mutableStateOf(false)
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, InvoicesRoute.INSTANCE) { composable<InvoicesRoute> { Text("Invoices screen") } }
            ShellBackHandler(rememberDrawerState(DrawerValue.Closed), rememberCoroutineScope(), nav, activity, exit)
        }
        // Waiting for idle first lets ShellBackHandler register with the dispatcher before back is
        // pressed.
        compose.waitForIdle()
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        // On the invoices start destination, back sets the exit flag instead of leaving the
        // screen.
        assertTrue(exit.value)
    }

    @Test
    fun aMessageShowsAsASnackbar() {
        val host = SnackbarHostState()
        lateinit var show: (String) -> Unit
        compose.setContent {
            val scope = rememberCoroutineScope()
            // show is assigned during composition, so runOnIdle can call it later while the
            // remembered scope is still alive.
            show = remember { MessageLauncher(scope, host, 0) }
            // ContentSlot gives back a composable that is called at once, and the message can only
            // appear as a node if this slot draws a snackbar host for host.
            ContentSlot(1, host, remember { mutableStateOf(true) })()
        }
        compose.runOnIdle { show("Client deleted") }
        compose.onNodeWithText("Client deleted").assertExists()
    }

    @Test
    fun theTopBarShowsWhatTheScreenSets() {
        val vm = FormViewModel()
        // The model is installed globally before composing and reset to null at the end, so no
        // later test sees it.
        SharedViewModels.formViewModel = vm
        var opened = false
        val drawer = mutableStateOf(true)
        compose.setContent {
            ShellTopBar(vm, { opened = true }, {})
            TopBarTitle("Clients")
            DrawerIconVisible(drawer.value)
        }
        compose.onNodeWithText("Clients").assertExists()
        compose.onNodeWithContentDescription("Open Drawer").performClick()
        assertTrue(opened)
        // Once the drawer icon is hidden and the content recomposes, the navigation icon is found
        // by its Back description.
        drawer.value = false
        compose.onNodeWithContentDescription("Back").assertExists()
        SharedViewModels.formViewModel = null
    }
}
