package app.onboarding

import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
import kotlinx.coroutines.flow.first

/**
 * Checks from DataStore if the app is being run for the first time.
 */
class FirstTimeCheck(private val viewModel: GetStartedVm) {

    /**
     * Updates the ViewModel's 'is first time' flag based on DataStore.
     */
    suspend fun check() {
        // first() takes the current stored value and stops collecting, so later DataStore changes
        // do not update isVisible.
        val isFirstTime = viewModel.datastoreManager.readValue(true, "is_first_time")
            .first()
        viewModel.isVisible.value = isFirstTime
    }
}
