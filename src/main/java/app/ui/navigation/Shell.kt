package app.ui.navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.form.FormViewModel
import app.form.IconContent
import app.form.ScreenContentLambda2
import app.ui.components.TitleText
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm
import kotlinx.coroutines.CoroutineScope

// The shell around the NavHost, in the pieces the app's root places: the top bar, the bottom bar
// and the back handler. The drawer's body is DrawerContent, the snackbar host ContentSlot kind 1.

/**
 * The top bar: the title and actions the current screen set (TopBarTitle, TopBarActions), the
 * drawer icon on the dashboard's tabs, else the back icon (DrawerIconVisible); hidden while
 * the screen hides it (TopBarVisible).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShellTopBar(formViewModel: FormViewModel, onOpenDrawer: () -> Unit, onBack: () -> Unit) {
    val visible by formViewModel.topBarVisible.collectAsState()
    if (!visible) return
    val title by formViewModel.title.collectAsState()
    val actions by formViewModel.content.collectAsState()
    val drawerVisible by formViewModel.drawerIconVisible.collectAsState()
    TopAppBar(
        title = { TitleText(title, maxLines = 1) },
        navigationIcon = {
            // The dashboard's tabs set DrawerIconVisible(true) and the screens they open false
            // (the business list, the invoice lines): true gives the drawer icon, false the back one.
            if (drawerVisible) {
                IconButton(onClick = onOpenDrawer) { IconContent.OpenDrawerIcon() }
            } else {
                IconButton(onClick = onBack) { IconContent.BackIcon() }
            }
        },
        actions = actions,
    )
}

/**
 * The bottom bar's five tabs (ScreenContentLambda2 kind 0), while the screen shows it
 * (BottomBarVisible). A tab click may show an interstitial on activity first; isPremium holds
 * whether the user is premium (no ads then).
 */
@Composable
fun ShellBottomBar(
    bottomAppBarVm: BottomAppBarVm,
    navController: NavController,
    activity: Activity,
    isPremium: MutableState<Boolean>,
) {
    val visible by bottomAppBarVm.visible.collectAsState()
    if (!visible) return
    val entry by navController.currentBackStackEntryAsState()
    val destination = entry?.destination
    val items = remember(destination, bottomAppBarVm, activity, isPremium, navController) {
        ScreenContentLambda2(destination, bottomAppBarVm, activity, isPremium, navController)
    }
    NavigationBar { items(this) }
}

/**
 * Back (ScreenActionLambda kind 0): closes the open drawer first; leaves the app from Get started
 * and Onboarding; on Invoices sets exitDialog (the root shows the exit dialog while it is true);
 * elsewhere goes back, or to Invoices when nothing is behind.
 */
@Composable
fun ShellBackHandler(
    drawerState: DrawerState,
    scope: CoroutineScope,
    navController: NavController,
    activity: Activity?,
    exitDialog: MutableState<Boolean>,
) {
    val entry by navController.currentBackStackEntryAsState()
    val destination = entry?.destination ?: return
    val onBack = remember(drawerState, scope, destination, activity, navController, exitDialog) {
        ScreenActionLambda(drawerState, scope, destination, activity, navController, exitDialog)
    }
    BackHandler { onBack() }
}
