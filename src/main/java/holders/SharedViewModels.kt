package holders

import app.form.FormViewModel
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm

/** The view models the shell shares with every screen: the top bar's and the bottom bar's. */
object SharedViewModels {
    var bottomAppBarVm: BottomAppBarVm? = null
    var formViewModel: FormViewModel? = null
}
