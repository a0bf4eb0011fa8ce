/*
 * Renders one of several screens, chosen by `kind`: InvoicesScreen for 0,
 * CreateInvoiceEstimateScreen for 1, EstimatesScreen for 2 and the clients screen for any other
 * value. The invoice, estimate and client branches look up a view model scoped to the current
 * LocalViewModelStoreOwner, using a Hilt factory and the owner's default creation extras. Every
 * branch then builds remembered callbacks around `actions`, `navigator` or the shared editor view
 * model and passes them to its screen. Entering the invoice or estimate branch resets the shared
 * CreateInvoiceEstimateVm. The client branch switches to selection mode based on the entry beneath
 * it.
 */
package app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import config.ScreenDependencies
import app.ui.navigation.AnalyticsEventHandler as ScreenLambda
import a.isRouteSelected
import app.routes.CreateInvoiceEstimateRoute
import app.invoice.estimate.ResetFormCoroutine
import androidx.navigation.NavHostController as AppNavigator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController as NavScope
import a.CreateInvoiceEstimateScreen
import a.EstimatesScreen
import a.InvoicesScreen
import app.ui.util2.UiUtils
import app.globals.ViewModelProviderUtils
import com.lorririo.invoicemaker.ui.screens.clients.ClientVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import com.lorririo.invoicemaker.ui.screens.etimates.EstimateVm
import com.lorririo.invoicemaker.ui.screens.invoices.InvoiceVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenComposable(
    val viewModel: CreateInvoiceEstimateVm,
    val actions: ScreenDependencies,
    val navigator: AppNavigator,
    val kind: Int,
) {
    /**
     * Takes the arguments in a different order and fixes kind at 3. Kind 3 falls to the else
     * branch, so objects built this way always show the clients screen.
     */
    constructor(
        navigator: AppNavigator,
        actions: ScreenDependencies,
        viewModel: CreateInvoiceEstimateVm,
    ) : this(viewModel, actions, navigator, 3)

    @Composable
    operator fun invoke(navController: NavScope, backStackEntry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // Keyed on viewModel, so the reset runs when this branch enters composition and
                // runs again only if a different view model is supplied. The reset is launched in
                // the view model's own scope, so leaving the screen does not cancel it.
                LaunchedEffect(viewModel) { viewModel.viewModelScope.launch(context = Dispatchers.Main) { ResetFormCoroutine(viewModel) } }
                // Throws IllegalStateException with this message when no owner is present. The
                // owner controls the view model's lifetime, so recomposition gets the same
                // instance back.
                val localStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val localFactory = UiUtils.createHiltViewModelFactory(localStoreOwner)
                val hasDefaultVmFactory = localStoreOwner as? HasDefaultViewModelProviderFactory
                // Owners that don't implement HasDefaultViewModelProviderFactory fall back to
                // CreationExtras.Empty.
                val creationExtras = hasDefaultVmFactory?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
                val vm = ViewModelProviderUtils.get(InvoiceVm::class.java, localStoreOwner, localFactory, creationExtras)
                val vm2 = vm as InvoiceVm
                UiUtils.ScreenEffect(true)
                // Remembering these keyed on their captured object keeps the same callback
                // instances across recompositions. A new one is built only when actions or
                // navigator changes. The number is handed to each handler as its kind.
                val c1: (String) -> Unit = remember(actions) { ScreenLambda(actions, 15) }
                val c2 = remember(navigator) { ScreenActionHandler(navigator, 3) }
                val c3: () -> Unit = remember(navigator) { ScreenLambdaDetail(navigator, 12) }
                InvoicesScreen(vm2, c1, c2, c3)
            }
            1 -> {
                val c1: (String) -> Unit = remember(actions) { ScreenLambda(actions, 17) }
                val c2 = remember(navigator) { ScreenActionHandler(navigator, 5) }
                // Uses the view model passed in, instead of looking one up from the store owner.
                CreateInvoiceEstimateScreen(viewModel, c1, c2)
            }
            2 -> {
                LaunchedEffect(viewModel) { viewModel.viewModelScope.launch(context = Dispatchers.Main) { ResetFormCoroutine(viewModel) } }
                val localStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val localFactory = UiUtils.createHiltViewModelFactory(localStoreOwner)
                val hasDefaultVmFactory = localStoreOwner as? HasDefaultViewModelProviderFactory
                val creationExtras = hasDefaultVmFactory?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
                val vm = ViewModelProviderUtils.get(EstimateVm::class.java, localStoreOwner, localFactory, creationExtras)
                val vm2 = vm as EstimateVm
                val c1: (String) -> Unit = remember(actions) { ScreenLambda(actions, 18) }
                val c2 = remember(navigator) { ScreenActionHandler(navigator, 6) }
                val c3: () -> Unit = remember(navigator) { ScreenLambdaDetail(navigator, 13) }
                EstimatesScreen(vm2, c1, c2, c3)
            }
            else -> {
                // Opened from the invoice editor (the entry below this one), the list picks a
                // client; with no entry below it only lists.
                val current = navigator.previousBackStackEntry
                val route = current?.destination
                val localStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                val localFactory = UiUtils.createHiltViewModelFactory(localStoreOwner)
                val hasDefaultVmFactory = localStoreOwner as? HasDefaultViewModelProviderFactory
                val creationExtras = hasDefaultVmFactory?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
                val vm = ViewModelProviderUtils.get(ClientVm::class.java, localStoreOwner, localFactory, creationExtras)
                val vm2 = vm as ClientVm
                // This is reassigned on every recomposition. It is true only when isRouteSelected
                // returns true. With no previous entry, route is null, and null == true gives
                // false.
                vm2.selectionMode.value = route?.isRouteSelected(CreateInvoiceEstimateRoute::class) == true
                val c1: (String) -> Unit = remember(actions) { ScreenLambda(actions, 21) }
                val c2: () -> Unit = remember(navigator) { ScreenLambdaDetail(navigator, 18) }
                // Keyed on both viewModel and navigator because the handler captures both.
                val c3 = remember(viewModel, navigator) { InvoiceEstimateActions(viewModel, navigator, 5) }
                val c4 = remember(navigator) { ScreenActionHandler(navigator, 11) }
                val c5 = remember(navigator) { ScreenActionHandler(navigator, 12) }
                val c6: () -> Unit = remember(navigator) { ScreenLambdaDetail(navigator, 19) }
                UiUtils.ClientsScreen(vm2, c1, c2, c3, c4, c5, null, c6)
            }
        }
    }
}
