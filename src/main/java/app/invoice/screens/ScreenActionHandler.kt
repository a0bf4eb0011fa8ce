/*
 * Packages a one-argument callback whose meaning depends on kind: saving a bank-info entry,
 * filling a LazyListScope with a header row and keyed filter rows, or deleting a product after
 * showing a formatted message. Fields are stored untyped and cast back in invoke, so each kind
 * must be built with matching values. The general constructor takes kind explicitly, while the
 * list constructor fixes it to 1.
 */
package app.invoice.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.invoice.models.BankInfoItem
import app.invoice.models.ProductItem
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import com.lorririo.invoicemaker.ui.screens.products.ProductVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenActionHandler : (Any?) -> Any? {
    val kind: Int
    val trackEvent: (String) -> Unit
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(
        trackEvent: (String) -> Unit,
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.trackEvent = trackEvent
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(
        primary: List<String>,
        secondary: List<String>,
        trackEvent: (String) -> Unit,
        tertiary: String
    ) {
        this.kind = 1
        this.trackEvent = trackEvent
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val bankInfo = p1 as BankInfoItem
                trackEvent("add_bank_info_save_btn_clicked")
                val vm = primary as BankInfoVm
                // A new entry has no id yet
                if (bankInfo.id == 0) {
                    // Neither launch is awaited, so the form state below is reset before the save
                    // completes; an entry with id 7 would take the update path.
                    vm.viewModelScope.launch { vm.insertBankInfo(bankInfo) }
                } else {
                    vm.viewModelScope.launch { vm.updateBankInfo(bankInfo) }
                }
                (secondary as MutableState<Boolean>).value = false
                (tertiary as MutableState<BankInfoItem>).value = BankInfoItem()
            }
            1 -> {
                val lazyListScope = p1 as LazyListScope
                val headerItems = secondary as List<String>
                val selected = tertiary as String
                lazyListScope.item {
                    FilterRowHeader(headerItems, trackEvent, selected)
                }
                val list = primary as List<String>
                // Keys are the strings themselves, so list entries must be distinct; the header is
                // added first and therefore sits above every row.
                lazyListScope.items(list, key = { it }) { item ->
                    FilterRowItem(item, selected, trackEvent)
                }
            }
            else -> {
                // Any kind other than 0 and 1 lands here, so the general constructor must then
                // receive a Context, a (String) -> Unit and a ProductVm, in that order.
                val product = p1 as ProductItem
                trackEvent("product_item_del_btn_clicked")
                // Message string resource formatted with the product name
                val message = (primary as Context).getString(2131755425, product.productName)
                (secondary as (String) -> Unit).invoke(message)
                // Deletion runs on Dispatchers.IO after the message callback has already been
                // invoked, and is not awaited.
                val vm = tertiary as ProductVm
                vm.viewModelScope.launch(Dispatchers.IO) { vm.deleteProduct(product) }
            }
        }
        return Unit
    }
}
