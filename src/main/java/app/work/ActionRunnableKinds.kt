// The cases of ActionRunnable (app/work/ActionRunnable.kt) that no compiled screen calls, moved here
// unchanged from that R8-merged class: 0 is WorkManager's own (WorkerWrapper's database step), which
// the real library runs; 3 confirms a payment-instructions dialog that no file draws; 6 closes a bank-info search, but the compiled
// bank-info list (app/ui/bankinfo/BankInfoScreen.kt) has no search and no file holds its
// BankInfoFilter; 7 and 8 close the business and client searches, which their first-commit top
// bars (business/ui/TopBarActionsContent.kt, screens/SheetContent.kt) close themselves; 9 and 10
// turn on the edit mode of the business and client forms, which the compiled forms have no button
// for (they are editable from the start); 15 picks a currency by its typed name from a dropdown
// no compiled screen draws (the invoice settings pick theirs from a list dialog); the last closes
// the products search through ProductFilter, which no file holds (the products list searches
// through ProductVm.searchQuery).
package app.work

import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase_Impl
import app.ads.ProgressEntry
import app.ads.manager.InterstitialAdState
import app.ads.manager.InterstitialLoadCallback
import app.business.ui.BusinessFilter
import app.currency.CurrencyOption
import app.form.FormViewModel
import app.helpers.isRouteSelected
import app.invoice.estimate.NavigateToCreateProductEvent
import app.invoice.estimate.NavigateToProductScreen
import app.invoice.estimate.NavigationEvent
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceItem
import app.invoice.screens.BankInfoFilter
import app.nav.AppNavigator
import app.nav.NavBackStackEntry
import app.navigation.NavOptionsAction
import app.products.ProductFilter
import app.routes.CreateInvoiceEstimateRoute
import app.routes.LanguagesRoute
import app.routes.OnBoardingRoute
import app.routes.PremiumRoute
import app.screens.ClientFilter
import app.sheet.SheetState
import app.state.MutableState
import app.work2.Logger2
import app.work2.ProgressData
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm
import com.lorririo.invoicemaker.ui.screens.clients.ClientVm
import com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm
import com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm
import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm
import com.lorririo.invoicemaker.ui.screens.products.ProductVm
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch


            /**
             * The work id comes in as a UUID in source, and its string form is the key for both
             * the spec lookup and the progress row written below; receiver is the WorkerWrapper
             * whose database is used.
             */
            0 -> {
                val self = receiver as WorkerWrapper
                val operation = source as UUID
                val id = operation.toString()
                val logger = Logger2.getInstance()
                operation.toString()
                // progress may be null: Kotlin's toString on a nullable receiver gives "null"
                // rather than throwing, so a null progress still reaches the insert as it is.
                val progress = state as ProgressData?
                progress.toString()

                val workDatabase = self.workDatabase
                // The outer transaction covers the spec read and the progress write.
                // setTransactionSuccessful is reached only if nothing threw, and endTransaction in
                // finally runs on every path, so any failure in between rolls the whole step back.
                workDatabase.beginTransaction()
                try {
                    val workSpec = workDatabase.workSpecDao().getWorkSpec(id)

                    // A spec that is no longer stored for this id makes the step throw; the catch
                    // below rethrows it, and the finally still ends the transaction without
                    // marking it successful.
                    if (workSpec == null) {
                        throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker" +
                                    " signals completion of work by returning an instance of Result."
                        )
                    }

                    // Progress is written only when the spec's state equals 2. For any other state
                    // the insert is skipped, and the outer transaction still commits with nothing
                    // written.
                    if (workSpec.state == 2) {
                        val entry = ProgressEntry(id, progress)
                        val progressDao = workDatabase.workProgressDao()
                        val database = progressDao.database as WorkDatabase_Impl
                        database.assertNotSuspendingTransaction()
                        // The insert has its own begin, setTransactionSuccessful and end block on
                        // the progress DAO's database, so an insert that throws skips the success
                        // mark, and its exception then passes through the outer catch.
                        database.beginTransaction()
                        try {
                            progressDao.insertionAdapter.insert(entry)
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } else {
                        val loggerOther = Logger2.getInstance()
                    }

                    workDatabase.setTransactionSuccessful()
                } catch (e: Throwable) {
                    val loggerOnError = Logger2.getInstance()
                    // Rethrowing keeps the caller's view of the original failure; the rollback
                    // happens in the finally that follows.
                    throw e
                } finally {
                    workDatabase.endTransaction()
                }

                // This case returns null, while every other case here returns Unit.
                return null
            }

            3 -> {
                val minPayTextState = source as MutableState<String>
                // Text that does not parse as a Double falls back to 0.0: "12.50" gives 12.5,
                // while "12,5" or an empty field gives 0.0. The confirm callback is called either
                // way.
                val payAmount = minPayTextState.value.toDoubleOrNull() ?: 0.0
                val instructionsState = state as MutableState<String>
                val onConfirm = receiver as (String, Double) -> Unit
                onConfirm(instructionsState.value, payAmount)
                return Unit
            }


            /**
             * Cases 6, 7, 8 and the last share one order. The search collapses and its query
             * empties first, and only then does the view model's filter run again with an empty
             * query. launch returns at once, so both UI states have changed before the filter
             * coroutine runs, and the job ends if viewModelScope is cancelled.
             */
            6 -> {
                val isExpandedState = source as MutableState<Boolean>
                isExpandedState.value = false
                val searchQueryState = state as MutableState<String>
                searchQueryState.value = ""
                val viewModel = receiver as BankInfoVm
                viewModel.viewModelScope.launch(block = BankInfoFilter(viewModel, "", null))
                return Unit
            }

            7 -> {
                val isExpandedState = source as MutableState<Boolean>
                isExpandedState.value = false
                val searchQueryState = state as MutableState<String>
                searchQueryState.value = ""
                val viewModel = receiver as BusinessVm
                viewModel.viewModelScope.launch(block = BusinessFilter(viewModel, "", null))
                return Unit
            }

            8 -> {
                val isExpandedState = source as MutableState<Boolean>
                isExpandedState.value = false
                val searchQueryState = state as MutableState<String>
                searchQueryState.value = ""
                val viewModel = receiver as ClientVm
                viewModel.viewModelScope.launch(block = ClientFilter(viewModel, "", null))
                return Unit
            }

            /**
             * The analytics event is logged before any state changes. isEditActive is then set to
             * false and the view model's isEditMode to true, so the two flags end up opposite.
             */
            9 -> {
                val eventLogger = receiver as (String) -> Unit
                eventLogger("create_business_edit_btn_clicked")
                val isEditActiveState = state as MutableState<Boolean>
                isEditActiveState.value = false
                val vm = source as CreateBusinessVm
                vm.isEditMode.value = true
                return Unit
            }

            /**
             * Same steps as case 9, applied to the client form with its own event name.
             */
            10 -> {
                val eventLogger = receiver as (String) -> Unit
                eventLogger("create_client_edit_btn_clicked")
                val isEditActiveState = state as MutableState<Boolean>
                isEditActiveState.value = false
                val vm = source as CreateClientVm
                vm.isEditMode.value = true
                return Unit
            }


            15 -> {
                val query = receiver as String
                // The typed name is compared with each option's name ignoring case, and the first
                // match wins, so "euro" matches an option named "Euro". The callback receives the
                // option's code, not its name.
                val match = CurrencyOption.options.firstOrNull { currency ->
                    currency.name.equals(query, ignoreCase = true)
                }
                match?.let { option ->
                    val onCurrencySelected = source as (String) -> Unit
                    onCurrencySelected(option.code)
                }
                // The dropdown collapses whether or not a currency matched; with no match, the
                // selection callback is never called.
                val isExpandedState = state as MutableState<Boolean>
                isExpandedState.value = false
                return Unit
            }



            else -> {
                // Every kind not listed above lands here. Its arguments must be a Boolean state, a
                // String state and a ProductVm, or the first cast that does not fit throws
                // ClassCastException.
                val isExpandedState = source as MutableState<Boolean>
                isExpandedState.value = false
                val searchQueryState = state as MutableState<String>
                searchQueryState.value = ""
                val viewModel = receiver as ProductVm
                viewModel.viewModelScope.launch(block = ProductFilter(viewModel, "", null))
                return Unit
            }
