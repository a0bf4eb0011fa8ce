package app.globals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm
import kotlin.reflect.KClass
import app.form.FormViewModel
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm
import holders.SharedViewModels

/**
 * The global holder of the view models the shell shares with every screen (they live in
 * holders.SharedViewModels), and the flag setter the sheets use. Importers under other packages
 * (app.viewmodels, app.ui.common, app.viewmodel, ...) point here with an import alias.
 */
object ViewModelProviderUtils {
    @JvmStatic
    var formViewModel: FormViewModel?
        get() = SharedViewModels.formViewModel
        set(value) { SharedViewModels.formViewModel = value }

    @JvmStatic
    var bottomAppBarVm: BottomAppBarVm?
        get() = SharedViewModels.bottomAppBarVm
        set(value) { SharedViewModels.bottomAppBarVm = value }

    /** The view model of [modelClass] in [owner]'s store, built by [factory]. */
    @JvmStatic
    fun <VM : ViewModel> get(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras): VM =
        ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]

    @JvmStatic
    fun <VM : ViewModel> getViewModel(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras): VM =
        get(modelClass, owner, factory, extras)

    /** The route classes that stand for [route] on the back stack: the route itself. */
    @JvmStatic
    fun findRouteInStack(route: KClass<*>): List<KClass<*>> = listOf(route)

    /** The create-signature screen (app/ui/util2/CreateSignatureScreen.kt). */
    @Composable
    fun CreateSignatureScreen(vm: CreateSignatureVm, showMessage: (String) -> Unit, onEvent: (String) -> Unit, onBack: () -> Unit) =
        app.ui.util2.CreateSignatureScreen(vm, showMessage, onEvent, onBack)

    /** Sets a sheet's or dialog's visibility flag. */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
