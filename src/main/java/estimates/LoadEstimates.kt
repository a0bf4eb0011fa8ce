package estimates

import androidx.lifecycle.asFlow
import com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm
import mappers.toEstimate

/**
 * Loads the saved estimates into the view model and keeps them current: Room reads the table again
 * on every change; each list replaces estimates and is filtered again with the current search.
 * Named as EstimateVm calls it; suspends until the caller's scope is cancelled.
 */
suspend fun LoadEstimates(vm: EstimateVm) {
    vm.repository.getAll().asFlow().collect { entities ->
        vm.estimates.value = entities.map { it.toEstimate() }
        vm.filterEstimates()
    }
}
