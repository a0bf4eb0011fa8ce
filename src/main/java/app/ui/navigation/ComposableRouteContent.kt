package app.ui.navigation

import Q.y3_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.autofill.EstimateScreen
import app.business.BusinessScreenContent
import app.dependencies.ScreenDependencies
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
internal class ComposableRouteContent : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Fixed by the chosen constructor and never changed afterwards. Any value outside 0 to 2
     * renders the product editor.
     */
    private val kind: Int
    private val navController: NavHostController
    private val estimateVm: CreateInvoiceEstimateVm
    private val invoiceRepository: ScreenDependencies
    private val scope: CoroutineScope
    private val store: y3_2

    /**
     * All four constructors take the same types and differ only in parameter order, so argument
     * order alone picks the screen. Swapping arguments at a call site silently switches
     * destinations. navController then estimateVm gives kind 0.
     */
    constructor(
        navController: NavHostController,
        estimateVm: CreateInvoiceEstimateVm,
        invoiceRepository: ScreenDependencies,
        scope: CoroutineScope,
        store: y3_2,
    ) {
        kind = 0
        this.navController = navController
        this.estimateVm = estimateVm
        this.invoiceRepository = invoiceRepository
        this.scope = scope
        this.store = store
    }

    /**
     * navController then ScreenDependencies gives kind 1.
     */
    constructor(
        navController: NavHostController,
        invoiceRepository: ScreenDependencies,
        estimateVm: CreateInvoiceEstimateVm,
        scope: CoroutineScope,
        store: y3_2,
    ) {
        kind = 1
        this.navController = navController
        this.invoiceRepository = invoiceRepository
        this.estimateVm = estimateVm
        this.scope = scope
        this.store = store
    }

    /**
     * estimateVm first gives kind 2.
     */
    constructor(
        estimateVm: CreateInvoiceEstimateVm,
        navController: NavHostController,
        invoiceRepository: ScreenDependencies,
        scope: CoroutineScope,
        store: y3_2,
    ) {
        kind = 2
        this.estimateVm = estimateVm
        this.navController = navController
        this.invoiceRepository = invoiceRepository
        this.scope = scope
        this.store = store
    }

    /**
     * ScreenDependencies first gives kind 3.
     */
    constructor(
        invoiceRepository: ScreenDependencies,
        navController: NavHostController,
        estimateVm: CreateInvoiceEstimateVm,
        scope: CoroutineScope,
        store: y3_2,
    ) {
        kind = 3
        this.invoiceRepository = invoiceRepository
        this.navController = navController
        this.estimateVm = estimateVm
        this.scope = scope
        this.store = store
    }

    @Composable
    override fun invoke(
        node: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Snackbar callbacks differ only by action class: SetFlagAction for kinds 0 and 3,
        // ResetFlagAction for 1 and ToggleFlagAction for 2. All three bodies are identical. Each
        // launches in the caller's scope, not in a view model scope.
        when (kind) {
            0 -> {
                val vm = hiltViewModel<SignaturesVm>()
                // This is re-applied on every recomposition, so the route flag overrides any value
                // the vm set in between.
                vm.isLoading.value = entry.toRoute<SignaturesRoute>().showSelectionUi
                // Callbacks are remembered per key, so the screen keeps the same lambda instance
                // until one of its keys changes.
                SignaturesScreen(
                    vm = vm,
                    onBack =
                        remember(navController) {
                            { navController.popBackStack() }
                        },
                    onAction =
                        remember(estimateVm, navController) {
                            { action -> navController.dispatchInvoiceEstimateAction(estimateVm, action) }
                        },
                    onEvent =
                        remember(invoiceRepository) {
                            { event -> invoiceRepository.handleSignaturesEvent(event) }
                        },
                    showSnackbar =
                        remember(scope, store) {
                            { msg -> scope.launch(block = SetFlagAction(store, msg)) }
                        },
                )
            }
            1 -> {
                // This is null when this entry is the first on the back stack. It is read during
                // composition, not when the vm later uses it.
                val destination = navController.previousBackStackEntry?.destination
                BusinessScreenContent(
                    vm = hiltViewModel<BusinessVm>().apply { previousDestination.value = destination },
                    onInterceptBack =
                        remember(invoiceRepository) {
                            { invoiceRepository.registerEstimateBackInterceptor(it) }
                        },
                    onAction =
                        remember(estimateVm, navController) {
                            { action -> navController.dispatchInvoiceEstimateAction(estimateVm, action) }
                        },
                    onEstimateShared =
                        remember(navController) {
                            { _ -> navController.clearRoot() }
                        },
                    onEstimateSaved =
                        remember(navController) {
                            { navController.clearRoot() }
                        },
                    onClosePreview =
                        remember(navController) {
                            { _ -> navController.popBackStack() }
                        },
                    showSnackbar =
                        remember(scope, store) {
                            { msg -> scope.launch(block = ResetFlagAction(store, msg)) }
                        },
                )
            }

            2 -> {
                // This uses the constructor-supplied vm rather than hiltViewModel, so the
                // callbacks in the other destinations act on this same instance.
                val currentVm = estimateVm
                val routeData = entry.toRoute<CreateInvoiceEstimateRoute>()

                // A route with neither an invoice nor an estimate item means a new document, with
                // issue time now and due time a week later. The check runs on every recomposition,
                // and both emitters are relaunched each time it holds.
                if (routeData.invoiceItem == null && routeData.estimateItem == null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Launched in viewModelScope, so the emitter outlives this composition and is
                    // cancelled only with the vm.
                    currentVm.viewModelScope.launch(Dispatchers.Main, block = TimestampEmitter(currentVm, currentTimeMillis))
                    // A second clock read means due minus issue can exceed a week by a few
                    // milliseconds. For dueFrom 1,000, the due time is 604,801,000, because a week
                    // is 604,800,000 ms.
                    val dueFrom = System.currentTimeMillis()
                    // One week after now
                    currentVm.viewModelScope.launch(
                        Dispatchers.Main,
                        block = TimestampEmitter2(currentVm, 7 * 24L * 60 * 60 * 1000 + dueFrom),
                    )
                }
                // Route data reaches the vm only while it is neither loading nor saving; otherwise
                // the vm keeps its current state. setEstimateItem may receive null.
                if (!currentVm.isLoading.value && !currentVm.isSaving.value) {
                    currentVm.viewModelScope.launch(
                        Dispatchers.Main,
                        block = EstimateSnapshotEmitter(currentVm, routeData.invoiceItem),
                    )
                    currentVm.setEstimateItem(routeData.estimateItem)
                }
                // The preview flag follows the route except during a save.
                if (!currentVm.isSaving.value) {
                    currentVm.isPreviewing.value = routeData.showEstimateUi
                }

                EstimateScreen(
                    vm = currentVm,
                    onEvent =
                        remember(navController) {
                            { action ->
                                when (action) {
                                    is MainAction.NavigateToAddProduct ->
                                        navController.navigateToCreateProduct(
                                            createOrEdit = action.createOrEdit,
                                            invoiceEstimateCurrencyIso = action.invoiceEstimateCurrencyIso,
                                        )

                                    is MainAction.NavigateToEditProduct ->
                                        navController.navigateToCreateProduct(
                                            product = action.product,
                                            invoiceEstimateProduct = action.invoiceEstimateProduct,
                                            createOrEdit = action.createOrEdit,
                                            invoiceEstimateCurrencyIso = action.invoiceEstimateCurrencyIso,
                                        )
                                    is MainAction.NavigateToCustomTax ->
                                        navController.navigateToCustomTax(action.isAddingNewTax, action.invoiceEstimateCurrencyIso)
                                    is MainAction.NavigateToEditTax -> {
                                        navController.navigateToCustomTax(
                                            isAddingNewTax = action.isAddingNewTax,
                                            invoiceEstimateCurrencyIso = action.invoiceEstimateCurrencyIso,
                                            invoiceEstimateTax = action.invoiceEstimateTax,
                                        )
                                    }
                                    is MainAction.NavigateToEstimateExtraData ->
                                        navController.navigateToEstimateExtraData(
                                            invoiceEstimateCurrencyIso = action.invoiceEstimateCurrencyIso,
                                        )
                                    else -> Unit
                                }
                            }
                        },
                    onBack =
                        remember(invoiceRepository) {
                            { event -> invoiceRepository.handleEstimateEvent(event) }
                        },
                    showSnackbar =
                        remember(scope, store) {
                            { msg -> scope.launch(block = ToggleFlagAction(store, msg)) }
                        },
                )
            }
            else -> {
                // The product vm comes from hiltViewModel, unlike the editor, which uses the
                // shared estimateVm.
                val routeData = entry.toRoute<CreateProductRoute>()
                CreateProductForm(
                    vm = hiltViewModel<CreateProductVm>().apply {
                        // createOrEdit is copied only together with a product. Without a product,
                        // the route's createOrEdit is ignored.
                        routeData.product?.let {
                            product.value = it
                            createOrEdit.value = routeData.createOrEdit
                        }
                        // Optional fields are written only when the route supplies them. isLoading
                        // is always overwritten.
                        routeData.invoiceEstimateProduct?.let { invoiceEstimateProduct.value = it }
                        isLoading.value = routeData.showInvoiceProductUi
                        val currencyIso = routeData.invoiceEstimateCurrencyIso
                        // An empty ISO code leaves the vm's existing currency in place.
                        if (currencyIso.isNotEmpty()) {
                            invoiceEstimateCurrencyIso.value = currencyIso
                        }
                    },
                    onBack =
                        remember(invoiceRepository) {
                            { event -> invoiceRepository.goBackToEstimate(event) }
                        },
                    onPickImageBackground =
                        remember(navController) {
                            { navController.pickImageAsProductImage() }
                        },
                    onSaveInvoiceItem =
                        remember(navController) {
                            { navController.updateInvoiceItemFromProduct() }
                        },
                    onDeleteInvoiceEstimateProduct =
                        remember(navController) {
                            { navController.deleteInvoiceEstimateProduct() }
                        },
                    onAction =
                        remember(estimateVm, navController) {
                            { action -> navController.dispatchInvoiceEstimateAction(estimateVm, action) }
                        },
                    onEvent =
                        remember(estimateVm, navController) {
                            { event -> navController.handleCreateProductEvent(event, estimateVm) }
                        },
                    onInvoiceAction =
                        remember(estimateVm, navController) {
                            { action -> navController.dispatchInvoiceEstimateAction(estimateVm, action) }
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
