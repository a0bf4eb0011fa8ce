/*
 * Turns a screen's click or callback into a single zero-argument function object, so one class
 * serves many call sites, each picked by an integer case. invoke reads caseId, casts the three
 * untyped slots to that case's types, then runs the navigation, state resets or view model calls
 * for that case. Every case returns Unit except case 11, which returns a Boolean. The only state
 * shared across instances is InterstitialAdState's loaded and loading flags, which case 18 reads
 * and writes.
 */
package app.work

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import a.isRouteSelected
import app.form.FormViewModel
import app.routes.CreateInvoiceEstimateRoute
import androidx.navigation.NavHostController as AppNavigator
import app.navigation.NavOptionsAction
import app.routes.LanguagesRoute
import app.routes.OnBoardingRoute
import app.routes.PremiumRoute
import app.ads.manager.InterstitialAdState
import app.ads.manager.InterstitialLoadCallback
import com.lorririo.invoicemaker.ui.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ui.navigation.navigate
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceItem
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import app.ui.navigation.navigateBack as goBack
import androidx.compose.material3.DrawerState as SheetState
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm
import com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm
import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.invoice.estimate.CreateInvoiceEstimateEvent as NavigationEvent
import app.invoice.estimate.NavigateToCreateProductScreen as NavigateToCreateProductEvent
import app.invoice.estimate.NavigateToProductScreen
import java.time.LocalDate

/**
 * One invokable that branches on caseId. Each case casts receiver, source and state to its own
 * types, so callers must pass exactly what that case expects or the cast throws. Case 1 is the
 * language screen's way on, 2 the date dialog's confirm (DateConfirmAction), 4 the drawer's close,
 * 5 the shell's back button, 11 and 12 the editor's leave check and convert, 13 its Add items, 14
 * the product form's Edit, 16 and 17 the close of the estimates' and invoices' searches, 18 the
 * premium screen's close (loads an interstitial for later and goes on); the cases no compiled screen calls stand in ActionRunnableKinds.kt.
 */
class ActionRunnable(
    val receiver: Any?,
    val source: Any?,
    val state: Any?,
    val caseId: Int
) : () -> Any? {

    /**
     * Each cast happens inside its own branch, so a wrong slot type fails with a
     * ClassCastException only when that case runs.
     */
    override fun invoke(): Any? {
        when (caseId) {
            1 -> {
                val route = receiver as LanguagesRoute
                val navigator = source as AppNavigator
                val hasInternetState = state as MutableState<Boolean>
                // From the get-started flow the screen moves forward, to premium when there is
                // internet and to onboarding otherwise; from anywhere else it just pops back.
                if (route.isNavigatingFromGetStarted) {
                    if (hasInternetState.value) {
                        navigator.navigate(PremiumRoute(false), NavOptionsAction(20))
                    } else {
                        navigator.navigate(OnBoardingRoute.INSTANCE, NavOptionsAction(21))
                    }
                } else {
                    navigator.goBack()
                }
                return Unit
            }

            2 -> {
                val dobState = state as MutableState<LocalDate>
                val onDateSelected = receiver as (LocalDate) -> Unit
                // The chosen date is handed over before the dialog is dismissed, so the callback
                // gets the value the state holds at the moment of confirming.
                onDateSelected(dobState.value)
                val onDismiss = source as () -> Unit
                onDismiss()
                return Unit
            }

            4 -> {
                val sheetState = state as SheetState
                val coroutineScope = receiver as CoroutineScope
                // launch returns at once, so onClose runs without waiting for the drawer to finish
                // closing.
                coroutineScope.launch { sheetState.hide() }
                val onClose = source as (String) -> Unit
                onClose("app_drawer_visible")
                return Unit
            }

            5 -> {
                // A null entry skips the route check and falls through to the back navigation.
                val currentEntry = receiver as NavBackStackEntry?
                if (currentEntry != null &&
                    currentEntry.isRouteSelected(CreateInvoiceEstimateRoute::class)
                ) {
                    // On the editor route the back press does not pop; it only switches the form
                    // view model to loading.
                    val viewModel = source as FormViewModel
                    viewModel.setLoading(true)
                } else {
                    val navigator = state as AppNavigator
                    navigator.goBack()
                }
                return Unit
            }

            11 -> {
                val invoiceObj = source as MutableState<InvoiceItem?>
                val estimateObj = state as MutableState<EstimateItem?>
                val viewModel = receiver as CreateInvoiceEstimateVm
                // With neither an invoice nor an estimate there is nothing to lose, so the result
                // is true; otherwise the view model decides for whichever document is set, and the
                // invoice wins when both are set.
                return when {
                    invoiceObj.value == null && estimateObj.value == null -> true
                    invoiceObj.value != null -> viewModel.isInvoiceUnchanged()
                    estimateObj.value != null -> viewModel.isEstimateUnchanged()
                    else -> false
                }
            }

            12 -> {
                val eventLogger = receiver as (String) -> Unit
                eventLogger("convert_to_inv_btn_clicked")
                val isPreviewSavingState = state as MutableState<Boolean>
                isPreviewSavingState.value = false
                val viewModel = source as CreateInvoiceEstimateVm
                // Estimate mode is turned off before updateDocument, and the estimate is cleared
                // only after it, so updateDocument runs with invoice mode on and the estimate
                // still set.
                viewModel.isEstimateMode.value = false
                viewModel.updateDocument()
                viewModel.setEstimate(null)
                viewModel.isEditMode = true
                return Unit
            }

            13 -> {
                val currencies = receiver as List<*>
                val onCallback = source as (NavigationEvent) -> Unit
                // A non-empty list opens the product screen. An empty one opens product creation,
                // and only then is state read as the currency code; for example, a state of "USD"
                // sets event.currencyCode to "USD".
                if (currencies.isNotEmpty()) {
                    onCallback(NavigateToProductScreen)
                } else {
                    val code = state as String
                    val event = NavigateToCreateProductEvent()
                    event.currencyCode = code
                    onCallback(event)
                }
                return Unit
            }

            14 -> {
                val eventLogger = receiver as (String) -> Unit
                eventLogger("create_product_edit_btn_clicked")
                val isEditActiveState = state as MutableState<Boolean>
                // Edit touches two separate states: it turns the screen's active flag off and the
                // view model's edit mode on.
                isEditActiveState.value = false
                val viewModel = source as CreateProductVm
                viewModel.isEditMode.value = true
                return Unit
            }

            16 -> {
                val isExpandedState = source as MutableState<Boolean>
                isExpandedState.value = false
                val searchQueryState = state as MutableState<String>
                searchQueryState.value = ""
                val viewModel = receiver as EstimateVm
                // The view model's query is emptied before filterEstimates, so the filter runs
                // with no search text.
                viewModel.searchQuery = ""
                viewModel.filterEstimates()
                return Unit
            }

            17 -> {
                val isExpandedState = source as MutableState<Boolean>
                isExpandedState.value = false
                val searchQueryState = state as MutableState<String>
                searchQueryState.value = ""
                val viewModel = receiver as InvoiceVm
                // These are the same steps as case 16, applied to the invoices' view model and
                // filterInvoices.
                viewModel.searchQuery = ""
                viewModel.filterInvoices()
                return Unit
            }

            18 -> {
                val context = receiver as MainActivity
                val isPremiumState = state as MutableState<Boolean>
                // Premium users skip the ad step; the navigation below still runs.
                if (!isPremiumState.value) {
                    // A load starts only when no ad is loaded and none is in flight. Setting
                    // loading first keeps a later call from starting a second request while this
                    // one is pending.
                    if (!InterstitialAdState.loaded && !InterstitialAdState.loading) {
                        InterstitialAdState.loading = true
                        val adRequest = AdRequest.Builder().build()
                        InterstitialAd.load(
                            context,
                            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                            adRequest,
                            InterstitialLoadCallback(context, 1)
                        )
                    } else if (InterstitialAdState.loaded) {
                        // When an ad is already loaded, the loading flag is forced back to false.
                        InterstitialAdState.loading = false
                    }
                }
                // onNavigate runs whatever the premium or ad state, and it runs right after the
                // load starts rather than after the load completes.
                val onNavigate = source as () -> Unit
                onNavigate()
                return Unit
            }

            else -> error("ActionRunnable case $caseId is in ActionRunnableKinds.kt, out of the build")
        }
    }
}

/** The drawer (a ModalDrawerSheet) hides by closing. */
private suspend fun SheetState.hide() = close()
