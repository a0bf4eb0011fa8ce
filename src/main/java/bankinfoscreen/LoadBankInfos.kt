package bankinfoscreen

import androidx.lifecycle.asFlow
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import mappers.toBankInfo

/**
 * Loads the saved bank details into the view model and keeps them current: Room reads the table
 * again on every change, and each list replaces bankInfos and bankInfoState whole. Named as
 * BankInfoVm calls it; suspends until the caller's scope is cancelled.
 */
suspend fun LoadBankInfos(vm: BankInfoVm) {
    vm.repository.getAll().asFlow().collect { entities ->
        vm.bankInfos = entities.map { it.toBankInfo() }
        vm.bankInfoState.value = vm.bankInfos
    }
}
