package app.globals

import androidx.compose.runtime.MutableState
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

    /** Sets a sheet's or dialog's visibility flag. */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
