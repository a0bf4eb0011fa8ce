package app.ui.util2

import android.content.Context
import androidx.activity.ComponentActivity
import app.invoice.models.ClientItem
import com.lorririo.invoicemaker.ui.screens.clients.ClientVm
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.viewmodel.HiltViewModelFactory
import app.form.BottomBarVisible
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.DrawerIconVisible
import app.form.TopBarActions
import app.form.TopBarTitle
import app.form.TopBarVisible
import app.navigation.routes.NavigationRoute
import app.invoice.estimate.NavigationClickHandler
import com.lorririo.invoicemaker.R
import com.lorririo.invoicemaker.ui.screens.setting.SettingVm

/** Screens and helpers the navigation destinations call through one holder. */
object UiUtils {

    /**
     * The settings tab: one row per place to go. A tap runs the row's NavigationClickHandler kind:
     * it logs the row's click event and hands [onNavigate] the matching settings event; the NavHost
     * turns it into a route.
     */
    @Composable
    fun SettingsScreen(
        vm: SettingVm,
        dispatchFirebaseEvent: (String) -> Unit,
        onNavigate: (NavigationRoute) -> Unit,
    ) {
        TopBarVisible(true)
        DrawerIconVisible(true)
        TopBarTitle(stringResource(R.string.settings))
        TopBarActions {}
        BottomBarVisible(true)
        LaunchedEffect(Unit) { dispatchFirebaseEvent("setting_screen_visible") }

        val rows = listOf(
            R.string.settings_upgrade_plan to 7, R.string.settings_business_info to 8, R.string.settings_bank_info to 9,
            R.string.settings_template to 10, 2131755242 to 11, R.string.settings_signature to 12,
        )
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            rows.forEach { (label, kind) ->
                Row(
                    Modifier.fillMaxWidth(0.9f).height(60.dp).clip(RoundedCornerShape(10.dp))
                        .background(colorResource(2131034158))
                        .clickable { NavigationClickHandler(dispatchFirebaseEvent, onNavigate, kind).invoke() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(Modifier.width(15.dp))
                    Text(stringResource(label))
                }
            }
        }
    }

    /** The clients list (ClientScreens.kt). */
    @Composable
    fun ClientsScreen(
        vm: ClientVm,
        dispatchFirebaseEvent: (String) -> Unit,
        onAddClient: () -> Unit,
        onClientSelected: (ClientItem) -> Unit,
        onEditClient: (ClientItem) -> Unit,
        onClientClick: (ClientItem) -> Unit,
        onSelectionConfirmed: ((Context) -> Unit)?,
        onCreateClient: () -> Unit,
    ) = app.ui.util2.ClientsScreen(vm, dispatchFirebaseEvent, onAddClient, onClientSelected, onEditClient, onClientClick, onSelectionConfirmed, onCreateClient)



    /** What every tab screen sets for the shell: whether the bottom bar shows. */
    @Composable
    fun ScreenEffect(bottomBarVisible: Boolean) = BottomBarVisible(bottomBarVisible)

    /**
     * The factory that builds the app's view models from its graph, for [owner] (a back stack
     * entry or the activity), falling back to the owner's own default factory for other classes.
     */
    @Composable
    fun createHiltViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory {
        val activity = LocalContext.current as ComponentActivity
        val delegate = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: activity.defaultViewModelProviderFactory
        return HiltViewModelFactory.fromActivity(activity, delegate)
    }
}

/** The view model of class [VM] for the current back stack entry, built by the app's graph. */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(): VM {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    return viewModel<VM>(viewModelStoreOwner = owner, factory = UiUtils.createHiltViewModelFactory(owner), extras = extras)
}
