/*
 * Builds the whole UI shell around one NavHost that starts at Get started. A modal drawer holds a
 * Scaffold whose top and bottom bars come from the view models in SharedViewModels, and each bar
 * is left out while its holder is null. State that the shell and the destinations share, such as
 * connectivity, the premium flag, the snackbar host and the coroutine scope, is created here once.
 * It is then passed into the ScreenLambda graph builder, the drawer and the bars. Flows from
 * NetworkStateHolder and DataStore feed that state for as long as the composition lives.
 */
package screens

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.compose.runtime.getValue
import androidx.navigation.compose.rememberNavController
import app.routes.GetStartedRoute
import app.ui.navigation.AnalyticsEventHandler
import app.premium.PremiumState
import app.work.ActionRunnable
import app.ui.navigation.ContentSlot
import app.ui.navigation.DrawerContent
import app.ui.navigation.ScreenLambda
import app.ui.navigation.ShellBackHandler
import app.ui.navigation.ShellBottomBar
import app.ui.navigation.ShellTopBar
import app.ui.navigation.StartupFlagSetter
import app.util2.ToggleConfirmDialog
import network.NetworkStateHolder
import com.lorririo.invoicemaker.ui.MainVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import datastore.DatastoreManager
import holders.SharedViewModels
import kotlinx.coroutines.launch
import mainscreen.Navigator

/** The app's content: the drawer, the top and bottom bars, the snackbar host and the NavHost. */
object Screens {
    @Composable
    fun appContent(navigator: Navigator, datastoreManager: DatastoreManager) {
        // The cast throws unless the composition's context is itself an Activity. The activity is
        // needed to finish the task and is handed to the back handler, the drawer and the bottom
        // bar.
        val activity = LocalContext.current as Activity
        val navController = rememberNavController()
        // Created here, above the NavHost, and handed to the graph, so every destination works on
        // this one instance rather than one per back-stack entry.
        val createInvoiceEstimateVm = viewModel<CreateInvoiceEstimateVm>()
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        // The language destination moves on to Premium only while the device is online.
        val hasInternet = remember { mutableStateOf(false) }
        // Starts as false and takes the holder's value as soon as collection begins. The graph
        // reads this state object directly, so it sees changes without being rebuilt.
        LaunchedEffect(Unit) { NetworkStateHolder.instance.isConnected.collect { hasInternet.value = it } }
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val exitDialog = remember { mutableStateOf(false) }
        // Until DataStore's first value arrives, the user counts as not premium for both the
        // bottom bar and the exit dialog.
        val isPremium = remember { mutableStateOf(false) }
        val snackbarVisible = remember { mutableStateOf(true) }
        LaunchedEffect(datastoreManager) {
            datastoreManager.readValue(false, "is_premium_user").collect { isPremium.value = it }
        }
        // The app-wide premium state (the template download and the preview ask by it) follows the
        // same flag.
        LaunchedEffect(datastoreManager) { PremiumState.follow(datastoreManager, this) }
        val hub = navigator.screenDependencies
        val mainVm = viewModel<MainVm>()
        // One graph builder for the composition: NavHost rebuilds its graph, and goes back to its
        // start, whenever it is handed a new one.
        val graph = remember(navController) {
            ScreenLambda(hub, navController, mainVm, createInvoiceEstimateVm, scope, snackbarHostState, hasInternet)
        }
        ShellBackHandler(drawerState, scope, navController, activity, exitDialog)
        // No app-open ad on resume while Get started, Premium or Settings shows.
        val current by navController.currentBackStackEntryAsState()
        // Runs again on every navigation; before NavHost has an entry, current is null and a null
        // destination is passed.
        LaunchedEffect(current) { StartupFlagSetter(current?.destination).updateInitialized() }
        // Back on Invoices asks first; the exit native ad shows unless the user is premium.
        ToggleConfirmDialog(
            exitDialog.value, isPremium.value, SharedViewModels.bottomAppBarVm?.remoteConfigManager?.nativeExit == true,
            {}, { exitDialog.value = false }, { exitDialog.value = false }, { activity.finishAndRemoveTask() },
        )
        // Swipes are enabled only while the drawer is open, so a swipe can close the drawer but
        // never open it; the top bar's menu action is what opens it.
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet {
                    // DrawerContent returns a lambda, which is called here with ModalDrawerSheet's
                    // ColumnScope as its receiver.
                    DrawerContent(
                        AnalyticsEventHandler(hub, 0), scope, drawerState,
                        { ActionRunnable(scope, AnalyticsEventHandler(hub, 0), drawerState, 4)() }, navController, activity,
                        snackbarHostState, activity.packageName,
                    )(this)
                }
            },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen,
        ) {
            Scaffold(
                topBar = {
                    SharedViewModels.formViewModel?.let {
                        // The back-stack entry is read when the action is clicked, not when the
                        // bar is composed.
                        ShellTopBar(it, { scope.launch { drawerState.open() } }, { ActionRunnable(navController.currentBackStackEntry, it, navController, 5)() })
                    }
                },
                bottomBar = {
                    SharedViewModels.bottomAppBarVm?.let { ShellBottomBar(it, navController, activity, isPremium) }
                },
                snackbarHost = { ContentSlot(1, snackbarHostState, snackbarVisible)() },
            ) { padding ->
                NavHost(
                    navController,
                    GetStartedRoute.INSTANCE,
                    Modifier.padding(padding),
                    builder = graph,
                )
            }
        }
    }
}
