package onboarding

import com.lorririo.invoicemaker.ui.screens.on_boarding.OnBoardingVm
import kotlinx.coroutines.flow.first

/**
 * The onboarding is the first run's last step before the invoices, so reaching it marks the first
 * run done: "is_first_time" turns false, and later starts leave Get started for the dashboard or
 * the premium screen, as GetStartedScreen's rules say, rather than for the language screen.
 */
@Suppress("FunctionName")
suspend fun CheckOnboarding(vm: OnBoardingVm) {
    if (vm.datastoreManager.readValue(true, "is_first_time").first()) {
        vm.datastoreManager.save(false, "is_first_time")
    }
}
