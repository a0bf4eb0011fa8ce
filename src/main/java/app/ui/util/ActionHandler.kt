/*
 * Packs many small UI callbacks into one function object: the arity code picks a branch, target
 * and arg carry the objects that branch casts them to, and p is the event value. Most branches
 * write new text into a MutableState, then launch a search in a view model's scope or set a query
 * and refilter. Others remove a handler callback, build an adaptive banner view, release a mutex,
 * delete a client, clamp a number, feed a MediatorLiveData or attach a lifecycle observer. A cast
 * throws if an arity is paired with objects of other types.
 */
package app.ui.util

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.invoice.models.ClientItem as Client
import app.ui.ads.BannerAdListener
import app.ui.lifecycle.TemplateObserver
import app.ui.products.normalizeNumberString
import app.screens.runClientSync as deleteClient
import android.os.Handler
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.sync.Mutex
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm
import com.lorririo.invoicemaker.ui.screens.clients.ClientVm
import com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm
import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm
import com.lorririo.invoicemaker.ui.screens.products.ProductVm
import com.lorririo.invoicemaker.ui.screens.template.TemplateVm
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Any arity outside 0..13 falls to the lifecycle branch, so an unmatched code expects p to be a
 * DisposableEffectScope.
 */
class ActionHandler(val arity: Int, val target: Any?, val arg: Any?) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (arity) {
            // Removes the Runnable in arg from the Handler in target, and the call's result is
            // returned.
            0 -> (target as Handler).removeCallbacks(arg as Runnable)
            1 -> {
                val context = p as Context
                AdView(context).apply {
                    val outMetrics = context.resources.displayMetrics
                    // Width in dp is pixels divided by density, so 1080 px at 2.75 gives 392.
                    val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
                    val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
                    setAdSize(adSize)
                    // The listener gets target and arg as its two callbacks, in that order.
                    adListener = BannerAdListener(target as () -> Unit, arg as () -> Unit)
                }
            }
            2 -> {
                val query = p as String
                (arg as MutableState<String>).value = query
                with(target as BankInfoVm) {
                    // The state is updated first so the field shows the typed text at once, while
                    // the search runs in the view model's own scope.
                    viewModelScope.launch {
                        searchBankInfo(target as BankInfoVm, query)
                    }
                }
                Unit
            }
            3 -> {
                val query = p as String
                (arg as MutableState<String>).value = query
                with(target as BusinessVm) {
                    viewModelScope.launch {
                        searchBusiness(target as BusinessVm, query)
                    }
                }
                Unit
            }
            4 -> {
                // Releases the lock without an owner once the waiter is cancelled.
                (target as Mutex).unlock(null)
                Unit
            }
            5 -> {
                val client = p as Client
                (target as Function1<String, Any?>)
                    .invoke("client_item_del_btn_clicked")
                with(arg as ClientVm) {
                    // The click event is logged synchronously through target before the delete is
                    // launched on the IO dispatcher.
                    viewModelScope.launch(Dispatchers.IO) {
                        deleteClient(
                            arg as ClientVm,
                            client
                        )
                    }
                }
                Unit
            }
            6 -> {
                val query = p as String
                (arg as MutableState<String>).value = query
                with(target as ClientVm) {
                    viewModelScope.launch {
                        searchClients(target as ClientVm, query)
                    }

                }
                Unit
            }
            // True only when p is true and the target string is non-empty.
            7 -> {
                (arg as MutableState<Boolean>).value = p as Boolean
                        && (target as String).isNotEmpty()
                Unit
            }
            8 -> {
                val newValue = p as String
                var normalized = normalizeNumberString(newValue)
                // Mode 1 keeps the value within a 0..100 percentage.
                if ((target as MutableIntState).intValue == 1) {
                    // For example, 150 becomes 100.0 and -5 becomes 0.0; text that does not parse
                    // becomes an empty string.
                    normalized = normalized
                        .toDoubleOrNull()
                        ?.coerceIn(0.0, 100.0)
                        ?.toString()
                        ?: ""
                }
                (arg as MutableState<String>).value = normalized
                Unit
            }
            9 -> {
                // p goes through the transform and the result is set on the mediator; LiveData
                // requires setValue on the main thread.
                val transform = arg as Function1<Any?, Any?>
                (target as MediatorLiveData<Any?>)
                    .setValue(transform(p))
                Unit
            }
            10 -> {
                (arg as MutableState<String>).value = p as String
                (target as EstimateVm).apply {
                    // Estimates and invoices take the query by assignment and a synchronous
                    // refilter, not a launched search.
                    searchQuery = p as String
                    filterEstimates()
                }
                Unit
            }
            11 -> {
                (arg as MutableState<String>).value = p as String
                (target as InvoiceVm).apply {
                    searchQuery = p as String
                    filterInvoices()
                }
                Unit
            }
            12 -> {
                val filter = p as Int
                (target as InvoiceVm).apply {
                    // The filter is applied before logging; codes 0 to 4 log all, paid, unpaid,
                    // overdue and part-paid events, and other codes refilter silently.
                    statusFilter = filter
                    filterInvoices()
                }
                val logEvent = arg as Function1<String, Any?>
                when (filter) {
                    0 -> logEvent("invoice_all_filter_selected")
                    1 -> logEvent("invoice_paid_filter_selected")
                    2 -> logEvent("invoice_unpaid_filter_selected")
                    3 -> logEvent("invoice_overdue_filter_selected")
                    4 -> logEvent("invoice_part_paid_filter_selected")
                }
                Unit
            }
            13 -> {
                val query = p as String
                (arg as MutableState<String>).value = query
                with(target as ProductVm) {
                    viewModelScope.launch {
                        searchProducts(target as ProductVm, query)
                    }
                }
                Unit
            }
            else -> {
                val scope = p as DisposableEffectScope
                val observer = TemplateObserver(arg as TemplateVm)
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // Removing the observer in onDispose keeps the registration balanced when the
                // effect leaves composition; the resulting DisposableEffectResult is what invoke
                // returns.
                scope.onDispose { owner.lifecycle.removeObserver(observer) }
            }
        }
    }
}
