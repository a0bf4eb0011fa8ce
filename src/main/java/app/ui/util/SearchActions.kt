package app.ui.util

import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm
import com.lorririo.invoicemaker.ui.screens.clients.ClientVm
import com.lorririo.invoicemaker.ui.screens.products.ProductVm

// The searches ActionHandler runs on a view model's scope, each over that view model's own list.

/** Publishes the bank details whose bank or account name contains query, ignoring case; a blank query shows all. */
fun searchBankInfo(vm: BankInfoVm, query: String) {
    vm.bankInfoState.value =
        if (query.isBlank()) vm.bankInfos
        else vm.bankInfos.filter {
            it.bankName.contains(query, ignoreCase = true) || it.accountName.contains(query, ignoreCase = true)
        }
}

fun searchBusiness(vm: BusinessVm, query: String) = vm.search(query)

fun searchClients(vm: ClientVm, query: String) = vm.search(query)

/** The products list follows searchQuery (debounced) by itself. */
fun searchProducts(vm: ProductVm, query: String) {
    vm.searchQuery.value = query
}
