package businessscreen

import androidx.lifecycle.asFlow
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm
import mappers.toBusiness

/**
 * Loads the saved businesses into the view model and keeps them current: Room reads the table
 * again on every change, and each list replaces businesses and businessesState whole. Named as
 * BusinessVm calls it; suspends until the caller's scope is cancelled.
 */
suspend fun BusinessesLoader(vm: BusinessVm) {
    vm.repository.getAll().asFlow().collect { entities ->
        vm.businesses = entities.map { it.toBusiness() }
        vm.businessesState.value = vm.businesses
    }
}
