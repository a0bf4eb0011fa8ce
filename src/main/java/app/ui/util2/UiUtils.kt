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

/** Screens and helpers the navigation destinations call through one holder. */
object UiUtils {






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
