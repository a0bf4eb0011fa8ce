package app.form

import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm
import kotlinx.coroutines.flow.first

class PremiumStatusCollector(
    private val vm: BottomAppBarVm,
) {

    /**
     * Reads the stored premium flag once and publishes it to the view model's state flow.
     */
    suspend fun collect() {
        // first() takes only the current value, with false as the default, so later changes to the
        // flag are not applied.
        vm.collapsed.value =
            vm.datastoreManager.readPreference(false, "is_premium_user").first()
    }

}
