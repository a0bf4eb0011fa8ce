/*
 * Builds the composable content of one navigation destination, picked by a kind fixed at
 * construction: client form, signature, business form or products. Every branch looks up the
 * current ViewModelStoreOwner, gets a factory from UiUtils.createHiltViewModelFactory plus
 * creation extras, and fetches the screen's view model. It then seeds that view model from decoded
 * route arguments or from the back stack, and calls the screen composable. Screen callbacks are
 * small objects built with a kind number from the navigator, the NavHostController, or the scope
 * and SnackbarHostState. remember keys them on those inputs, so they are rebuilt only when an
 * input changes.
 */
package app.ui.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import a.isRouteSelected
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import android.os.Bundle
import app.ui.products.ProductsScreen
import app.ui.util2.UiUtils
import app.routes.CreateBusinessRoute
import app.routes.CreateClientRoute
import app.routes.CreateInvoiceEstimateRoute
import app.autofill.AppHelpers
import app.globals.ViewModelProviderUtils
import app.ui.navigation.ScreenActionHandler as BackStackCallback
import app.ui.util2.CreateClientScreen
import app.serialization.RouteSerializer
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner as ViewModelLocals
import config.ScreenDependencies
import app.ui.navigation.AnalyticsEventHandler as ScreenLambda
import androidx.navigation.NavHostController as NavScope
import kotlinx.coroutines.CoroutineScope
import com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm
import com.lorririo.invoicemaker.ui.screens.products.ProductVm

/**
 * kind drives invoke: 0 is the client form, 1 the signature, 2 the business form, and any other
 * value the products screen.
 */
class RouteFactory(
    private val navigator: ScreenDependencies,
    private val backStack: NavHostController,
    private val scope: CoroutineScope,
    private val state: SnackbarHostState,
    private val kind: Int,
) {

    /**
     * Same fields with the parameters in another order, fixing kind to 1 for the signature branch.
     */
    constructor(
        scope: CoroutineScope,
        state: SnackbarHostState,
        navigator: ScreenDependencies,
        backStack: NavHostController,
    ) : this(navigator, backStack, scope, state, 1)

    /**
     * A third parameter order, fixing kind to 3, which invoke handles through its else branch as
     * the products screen.
     */
    constructor(
        backStack: NavHostController,
        navigator: ScreenDependencies,
        scope: CoroutineScope,
        state: SnackbarHostState,
    ) : this(navigator, backStack, scope, state, 3)

    /**
     * Calls composables and reads LocalViewModelStoreOwner, so it may only run inside composition.
     */
    @Composable
    operator fun invoke(navScope: NavScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // A missing Bundle is swapped for an empty one, so the decoder never receives
                // null.
                val args = entry.arguments ?: Bundle()
                // The decoder gets the destination's declared argument names mapped to their
                // NavType, along with the raw Bundle.
                val typeMap = entry.destination.arguments.toMap()
                val argTypes = typeMap.mapValues { it.value.type }
                val destination = RouteSerializer.decode(
                    CreateClientRoute.serializer(),
                    args,
                    argTypes,
                ) as CreateClientRoute
                // error throws IllegalStateException when composition provides no owner; each
                // branch starts with this same lookup.
                val storeOwner = ViewModelLocals.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val ownerFactory = UiUtils.createHiltViewModelFactory(storeOwner)
                // Owners with a default factory supply their own extras; any other owner gets
                // CreationExtras.Empty.
                val viewModelExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras
                }
                // The cast throws ClassCastException if a different class comes back.
                val viewModel = ViewModelProviderUtils.getViewModel(
                    CreateClientVm::class.java,
                    storeOwner,
                    ownerFactory,
                    viewModelExtras,
                ) as CreateClientVm
                // Seeding happens only when the route carries a client; with a null client neither
                // c nor d is written, so both keep what they held.
                destination.client?.let {
                    viewModel.c.value = it
                    viewModel.d.value = destination.createOrEdit
                }
                // Messages go through MessageLauncher kind 0, which runs NotificationSender.
                CreateClientScreen(
                    viewModel,
                    remember(navigator) { ScreenLambda(navigator, 3) },
                    remember(backStack) { ScreenLambdaDetail(backStack, 3) },
                    remember(backStack) { ScreenLambdaDetail(backStack, 4) },
                    remember(backStack) { ScreenLambdaDetail(backStack, 5) },
                    remember(scope, state) { MessageLauncher(scope, state, 0) },
                )
            }
            1 -> {
                val storeOwner = ViewModelLocals.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val ownerFactory = UiUtils.createHiltViewModelFactory(storeOwner)
                val viewModelExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras
                }
                // This branch reads no route arguments; its messages use MessageLauncher kind 2,
                // which runs SetFlagAction.
                ViewModelProviderUtils.CreateSignatureScreen(
                    ViewModelProviderUtils.getViewModel(
                        CreateSignatureVm::class.java,
                        storeOwner,
                        ownerFactory,
                        viewModelExtras,
                    ) as CreateSignatureVm,
                    remember(scope, state) { MessageLauncher(scope, state, 2) },
                    remember(navigator) { ScreenLambda(navigator, 8) },
                    remember(backStack) { ScreenLambdaDetail(backStack, 7) },
                )
            }
            2 -> {
                val args = entry.arguments ?: Bundle()
                val typeMap = entry.destination.arguments.toMap()
                val argTypes = typeMap.mapValues { it.value.type }
                // Decoded the same way as CreateClientRoute in branch 0.
                val destination = RouteSerializer.decode(
                    CreateBusinessRoute.serializer(),
                    args,
                    argTypes,
                ) as CreateBusinessRoute
                val storeOwner = ViewModelLocals.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val ownerFactory = UiUtils.createHiltViewModelFactory(storeOwner)
                val viewModelExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras
                }
                val viewModel = ViewModelProviderUtils.getViewModel(
                    CreateBusinessVm::class.java,
                    storeOwner,
                    ownerFactory,
                    viewModelExtras,
                ) as CreateBusinessVm
                // Unlike branch 0, these writes are unconditional and repeat whenever this branch
                // recomposes, replacing whatever c and d held with the route's values.
                viewModel.c.value = destination.business
                viewModel.d.value = destination.createOrEdit
                // Messages use MessageLauncher kind 4, which runs ToggleFlagAction.
                AppHelpers.createBusinessScreen(
                    viewModel,
                    remember(navigator) { ScreenLambda(navigator, 11) },
                    remember(backStack) { ScreenLambdaDetail(backStack, 9) },
                    remember(backStack) { ScreenLambdaDetail(backStack, 10) },
                    remember(backStack) { ScreenLambdaDetail(backStack, 11) },
                    remember(scope, state) { MessageLauncher(scope, state, 4) },
                )
            }
            else -> {
                // previousBackStackEntry is null when nothing lies below the current entry; the
                // null check inside any then makes stackMatch false.
                val previousLocation = backStack.previousBackStackEntry?.destination
                // True when the destination matches any subclass of the invoice/estimate route
                val stackMatch = ViewModelProviderUtils.findRouteInStack(
                    CreateInvoiceEstimateRoute::class,
                ).any { previousLocation != null && previousLocation.isRouteSelected(it) }
                val storeOwner = ViewModelLocals.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val ownerFactory = UiUtils.createHiltViewModelFactory(storeOwner)
                val viewModelExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras
                }
                val viewModel = ViewModelProviderUtils.getViewModel(
                    ProductVm::class.java,
                    storeOwner,
                    ownerFactory,
                    viewModelExtras,
                ) as ProductVm
                // e gets stackMatch on every composition. For example, arriving from a destination
                // that matches one of the routes found for CreateInvoiceEstimateRoute sets it
                // true, and arriving from any other destination sets it false.
                viewModel.e.value = stackMatch
                // Messages use MessageLauncher kind 6, which runs SessionRefreshCoroutine; four
                // BackStackCallback objects with kinds 7 to 10 share the one back stack.
                ProductsScreen(
                    viewModel,
                    remember(navigator) { ScreenLambda(navigator, 19) },
                    remember(scope, state) { MessageLauncher(scope, state, 6) },
                    remember(backStack) { BackStackCallback(backStack, 7) },
                    remember(backStack) { BackStackCallback(backStack, 8) },
                    remember(backStack) { BackStackCallback(backStack, 9) },
                    remember(backStack) { BackStackCallback(backStack, 10) },
                    remember(backStack) { ScreenLambdaDetail(backStack, 14) },
                )
            }
        }
    }
}
