/*
 * Renders one of four navigation destinations (signatures, business, invoice/estimate editor,
 * product editor), chosen by which constructor built the object. On each composition, invoke reads
 * typed arguments from the back-stack entry, loads or reuses a view model and passes route values
 * into it. It then wires the screen's callbacks to the NavHostController, the shared
 * invoice/estimate view model, event tracking through ScreenDependencies, and snackbar actions
 * launched in the given scope with the given host state. All four constructors take the same five
 * values; only their parameter order differs, and that order fixes the screen.
 */
package app.ui.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import app.routes.CreateBusinessRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.util2.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.autofill.EstimateScreen
import a.BusinessScreenContent
import config.ScreenDependencies
import app.invoice.estimate.EstimateSnapshotEmitter
import app.invoice.estimate.TimestampEmitter
import app.invoice.estimate.TimestampEmitter2
import app.product.CreateProductForm
import app.routes.CreateInvoiceEstimateRoute
import app.routes.CreateProductRoute
import app.routes.SignaturesRoute
import app.signatures.SignaturesScreen
import com.lorririo.invoicemaker.ui.screens.business.BusinessVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm
import com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Content of one navigation destination. Each constructor selects the screen through [kind]:
 * 0 signatures, 1 business, 2 invoice/estimate editor, 3 product editor.
 */
internal class ComposableRouteContent {
    /**
     * Set once by the constructor to 0, 1, 2 or 3; invoke's else branch handles 3, the product
     * editor.
     */
    private val kind: Int
    private val navController: NavHostController
    /**
     * Shared editor view model: kinds 0, 1 and 3 pass it to InvoiceEstimateActions so choices made
     * there land in the editor, and kind 2 renders it directly.
     */
    private val estimateVm: CreateInvoiceEstimateVm
    /**
     * Used here only as the first argument to ScreenDependencies.trackEvent.
     */
    private val invoiceRepository: ScreenDependencies
    private val scope: CoroutineScope
    private val store: SnackbarHostState

    /**
     * The constructors have identical parameter types, so Kotlin picks one by argument order:
     * navController first, then estimateVm, gives the signatures screen.
     */
    constructor(
        navController: NavHostController,
        estimateVm: CreateInvoiceEstimateVm,
        invoiceRepository: ScreenDependencies,
        scope: CoroutineScope,
        store: SnackbarHostState,
    ) {
        kind = 0
        this.navController = navController
        this.estimateVm = estimateVm
        this.invoiceRepository = invoiceRepository
        this.scope = scope
        this.store = store
    }

    /**
     * Order navController, invoiceRepository, estimateVm selects the business screen.
     */
    constructor(
        navController: NavHostController,
        invoiceRepository: ScreenDependencies,
        estimateVm: CreateInvoiceEstimateVm,
        scope: CoroutineScope,
        store: SnackbarHostState,
    ) {
        kind = 1
        this.navController = navController
        this.invoiceRepository = invoiceRepository
        this.estimateVm = estimateVm
        this.scope = scope
        this.store = store
    }

    /**
     * Order estimateVm, navController, invoiceRepository selects the invoice/estimate editor.
     */
    constructor(
        estimateVm: CreateInvoiceEstimateVm,
        navController: NavHostController,
        invoiceRepository: ScreenDependencies,
        scope: CoroutineScope,
        store: SnackbarHostState,
    ) {
        kind = 2
        this.estimateVm = estimateVm
        this.navController = navController
        this.invoiceRepository = invoiceRepository
        this.scope = scope
        this.store = store
    }

    /**
     * Order invoiceRepository, navController, estimateVm selects the product editor.
     */
    constructor(
        invoiceRepository: ScreenDependencies,
        navController: NavHostController,
        estimateVm: CreateInvoiceEstimateVm,
        scope: CoroutineScope,
        store: SnackbarHostState,
    ) {
        kind = 3
        this.invoiceRepository = invoiceRepository
        this.navController = navController
        this.estimateVm = estimateVm
        this.scope = scope
        this.store = store
    }

    @Composable
    operator fun invoke(
        node: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        when (kind) {
            0 -> {
                // The route's showSelectionUi flag is copied into isLoading on every composition,
                // not just the first.
                val vm = hiltViewModel<SignaturesVm>()
                vm.isLoading.value = entry.toRoute<SignaturesRoute>().showSelectionUi
                // In onEvent, String events are tracked and any other event is used as a
                // navigation route. Each action builds a new InvoiceEstimateActions with mode 0,
                // the mode tied to this screen.
                SignaturesScreen(
                    vm = vm,
                    onBack =
                        remember(navController) {
                            { navController.popBackStack() }
                        },
                    onAction =
                        remember(estimateVm, navController) {
                            { action -> InvoiceEstimateActions(estimateVm, navController, 0)(action) }
                        },
                    onEvent =
                        remember(invoiceRepository) {
                            { event -> if (event is String) ScreenDependencies.trackEvent(invoiceRepository, event) else navController.navigate(event) }
                        },
                    showSnackbar =
                        remember(scope, store) {
                            { msg -> scope.launch(block = SetFlagAction(store, msg)) }
                        },
                )
            }
            1 -> {
                // This is read before the view model is configured so the business screen gets the
                // destination that opened it. It is null when there is no previous entry.
                val destination = navController.previousBackStackEntry?.destination
                // Both clicking and editing a business open CreateBusinessRoute(business, false),
                // while creating a new one uses the route's defaults. Selection goes to the shared
                // editor view model through mode 1.
                BusinessScreenContent(
                    vm = hiltViewModel<BusinessVm>().apply { previousDestination.value = destination },
                    dispatchFirebaseEvent =
                        remember(invoiceRepository) {
                            { ScreenDependencies.trackEvent(invoiceRepository, it) }
                        },
                    onBusinessSelected =
                        remember(estimateVm, navController) {
                            { action -> InvoiceEstimateActions(estimateVm, navController, 1)(action) }
                        },
                    onBusinessClicked =
                        remember(navController) {
                            { business -> navController.navigate(CreateBusinessRoute(business, false)) }
                        },
                    onCreateNewBusiness =
                        remember(navController) {
                            { navController.navigate(CreateBusinessRoute()) }
                        },
                    onEditClick =
                        remember(navController) {
                            { business -> navController.navigate(CreateBusinessRoute(business, false)) }
                        },
                    showSnackBar =
                        remember(scope, store) {
                            { msg -> scope.launch(block = ResetFlagAction(store, msg)) }
                        },
                )
            }

            2 -> {
                // This is the shared instance, not one created per entry, so editor state survives
                // trips to pickers and back.
                val currentVm = estimateVm
                val routeData = entry.toRoute<CreateInvoiceEstimateRoute>()

                // A route with neither an invoice nor an estimate item means a new document, with
                // issue time now and due time a week later. The route is applied once per entry,
                // not again on coming back from a picker, and both emitters are launched when it
                // holds.
                LaunchedEffect(entry) {
                    // LaunchedEffect(entry) can start again for the same entry when the
                    // destination re-enters composition. Storing entry.id in the view model turns
                    // those restarts into no-ops, while a new entry runs the block again.
                    if (currentVm.routeEntryId == entry.id) return@LaunchedEffect
                    currentVm.routeEntryId = entry.id
                    if (routeData.invoiceItem == null && routeData.estimateItem == null) {
                        // The due time comes from a second clock read, so it can be a few
                        // milliseconds past the issue time plus a week. With 1,000,000,000 ms: 7 *
                        // 24 * 60 * 60 * 1000 = 604,800,000, so the due time is 1,604,800,000.
                        val currentTimeMillis = System.currentTimeMillis()
                        currentVm.viewModelScope.launch(Dispatchers.Main, block = TimestampEmitter(currentVm, currentTimeMillis))
                        val dueFrom = System.currentTimeMillis()
                        // One week after now
                        currentVm.viewModelScope.launch(
                            Dispatchers.Main,
                            block = TimestampEmitter2(currentVm, 7 * 24L * 60 * 60 * 1000 + dueFrom),
                        )
                    }
                    // Skipped while the view model is loading or saving so route data doesn't
                    // replace work in progress. The invoice item may be null for a new document.
                    if (!currentVm.isLoading.value && !currentVm.isSaving.value) {
                        currentVm.viewModelScope.launch(
                            Dispatchers.Main,
                            block = EstimateSnapshotEmitter(currentVm, routeData.invoiceItem),
                        )
                        currentVm.setEstimateItem(routeData.estimateItem)
                    }
                    // The preview flag follows the route except during a save: a convert to
                    // invoice must not be undone later.
                    if (!currentVm.isSaving.value) {
                        currentVm.isPreviewing.value = routeData.showEstimateUi
                    }
                }

                // onEvent and onBack each remember their own ScreenActionHandler of the same kind,
                // rebuilt only when navController changes.
                EstimateScreen(
                    vm = currentVm,
                    // The editor's events (pickers, product lines, back, saved, deleted) go where
                    // ScreenActionHandler's invoice kind sends them.
                    onEvent =
                        remember(navController) {
                            ScreenActionHandler(navController, ScreenActionHandler.ActionKind.INVOICE_ITEM_SELECTION)
                        },
                    onBack =
                        remember(navController) {
                            ScreenActionHandler(navController, ScreenActionHandler.ActionKind.INVOICE_ITEM_SELECTION)
                        },
                    showSnackbar =
                        remember(scope, store) {
                            { msg -> scope.launch(block = ToggleFlagAction(store, msg)) }
                        },
                )
            }
            else -> {
                // The apply block below runs on every composition, writing these route values into
                // the product view model each time.
                val routeData = entry.toRoute<CreateProductRoute>()
                // onBack here only tracks an event; the picture picker, save and delete callbacks
                // pop the back stack. Actions reach the editor through InvoiceEstimateActions
                // modes 3, 2 and 4, and mode 4 receives only the action's referenceId.
                CreateProductForm(
                    vm = hiltViewModel<CreateProductVm>().apply {
                        // createOrEdit is set only along with a product; without one, the view
                        // model keeps whatever values it already holds.
                        routeData.product?.let {
                            product.value = it
                            createOrEdit.value = routeData.createOrEdit
                        }
                        routeData.invoiceEstimateProduct?.let { invoiceEstimateProduct.value = it }
                        isLoading.value = routeData.showInvoiceProductUi
                        val currencyIso = routeData.invoiceEstimateCurrencyIso
                        // An empty currency ISO leaves the view model's currency unchanged, so
                        // only a non-empty route value overrides it.
                        if (currencyIso.isNotEmpty()) {
                            invoiceEstimateCurrencyIso.value = currencyIso
                        }
                    },
                    onBack =
                        remember(invoiceRepository) {
                            { event -> ScreenDependencies.trackEvent(invoiceRepository, event) }
                        },
                    onPickImageBackground =
                        remember(navController) {
                            { navController.popBackStack() }
                        },
                    onSaveInvoiceItem =
                        remember(navController) {
                            { navController.popBackStack() }
                        },
                    onDeleteInvoiceEstimateProduct =
                        remember(navController) {
                            { navController.popBackStack() }
                        },
                    onAction =
                        remember(estimateVm, navController) {
                            { action -> InvoiceEstimateActions(estimateVm, navController, 3)(action) }
                        },
                    onEvent =
                        remember(estimateVm, navController) {
                            { event -> InvoiceEstimateActions(estimateVm, navController, 2)(event) }
                        },
                    onInvoiceAction =
                        remember(estimateVm, navController) {
                            { action -> InvoiceEstimateActions(estimateVm, navController, 4)(action.referenceId) }
                        },
                    showSnackbar =
                        remember(scope, store) {
                            { msg -> scope.launch(block = SetFlagAction(store, msg)) }
                        },
                )
            }
        }
    }
}
