package language

import com.lorririo.invoicemaker.ui.screens.language.LanguageVm
import kotlinx.coroutines.flow.combine

/**
 * Keeps the language screen's flags in step with DataStore for as long as the view model lives:
 * whether the first run is still going on and whether the user is premium.
 */
@Suppress("FunctionName")
suspend fun ObserveLanguage(vm: LanguageVm) {
    combine(
        vm.datastoreManager.readValue(true, "is_first_time"),
        vm.datastoreManager.readPreference(false, "is_premium_user"),
    ) { firstTime, premium -> firstTime to premium }
        .collect { (firstTime, premium) ->
            vm.isFirstLaunch.value = firstTime
            vm.isPremium.value = premium
        }
}
