/*
 * Turns screen callbacks into navigation calls on a NavHostController. A handler gets an
 * ActionKind, either directly or from a number through the second constructor, and is handed to a
 * screen as a plain (Any?) -> Unit. Each call casts its argument to the type that kind expects and
 * navigates to the matching typed route. Some branches pass an options function that the navigate
 * extension below applies to the NavOptionsBuilder. The event branches that close a screen pop the
 * back stack.
 */
package app.ui.navigation

import app.invoice.estimate.EditDeleteInvoiceProduct
import app.invoice.estimate.NavigateToClientScreen
import app.invoice.estimate.NavigateToBusinessScreen
import app.invoice.estimate.NavigateToCreateProductScreen as NavigateToCreateProductEvent
import app.invoice.estimate.NavigateToProductScreen
import app.invoice.estimate.NavigateToSignatureScreen
import app.invoice.estimate.NavigateToViewInvoiceProducts
import app.invoice.estimate.NavigateUp
import app.invoice.estimate.CreateInvoiceEstimateEvent as NavigationEvent
import app.invoice.estimate.OnDeleted
import app.invoice.estimate.OnSaved
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.InvoiceItem
import app.invoice.models.ProductItem
import androidx.navigation.NavHostController as AppNavigator
import app.ui.navigation.DispatchLambda as RouteOptions
import app.navigation.routes.NavigateToBankInfoScreen
import app.navigation.routes.NavigateToInAppPurchaseScreen
import app.navigation.routes.NavigateToJalvoVanScreen
import app.navigation.routes.NavigateToTemplateScreen
import app.navigation.routes.NavigationRoute
import app.routes.BankInfoRoute
import app.routes.BusinessRoute
import app.routes.ClientsRoute
import app.routes.CreateBusinessRoute
import app.routes.CreateClientRoute
import app.routes.CreateInvoiceEstimateRoute
import app.routes.CreateProductRoute
import app.routes.JalvoVanRoute
import app.routes.PremiumRoute
import app.routes.ProductsRoute
import app.routes.SignaturesRoute
import app.routes.TemplateRoute
import app.routes.ViewInvoiceProductsRoute
import app.ui.business.BusinessRouteOptions

/**
 * Navigation callbacks of the main screens; [kind] selects which one runs
 * when the callback is invoked.
 */
 class ScreenActionHandler(
    private val navigator: AppNavigator,
    private val kind: ActionKind
) : (Any?) -> Unit {

    /**
     * The numbered form the screens build: 3 opens an invoice, 5 an invoice line, 6 an estimate,
     * 7 to 10 the products list's create, open, pick and edit, 11 and 12 a client's edit and pick.
     */
    constructor(navigator: AppNavigator, kind: Int) : this(
        navigator,
        when (kind) {
            // Only these eight numbers are matched, and any other value, including 0 or a negative
            // one, falls to PICK_CLIENT. SETTINGS, both business kinds and INVOICE_ITEM_SELECTION
            // can be chosen only through the primary constructor.
            3 -> ActionKind.NEW_PREDEFINED_INVOICE
            5 -> ActionKind.ESTIMATE_PRODUCT_EDIT
            6 -> ActionKind.NEW_ESTIMATE
            7 -> ActionKind.NEW_PRODUCT
            8 -> ActionKind.OPEN_PRODUCT
            9 -> ActionKind.PICK_PRODUCT
            10 -> ActionKind.EDIT_PRODUCT
            11 -> ActionKind.EDIT_CLIENT
            else -> ActionKind.PICK_CLIENT
        },
    )

    /**
     * Each kind fixes both the type invoke casts its argument to and the route it opens. SETTINGS
     * expects a NavigationRoute and INVOICE_ITEM_SELECTION a CreateInvoiceEstimateEvent.
     * NEW_PRODUCT ignores its argument, and every other kind expects a model item.
     */
    enum class ActionKind {
        SETTINGS,
        NEW_BUSINESS_AFTER_SETUP, NEW_BUSINESS_FOR_RESULT,
        EDIT_CLIENT, PICK_CLIENT,
        NEW_PRODUCT, EDIT_PRODUCT, PICK_PRODUCT, OPEN_PRODUCT, ESTIMATE_PRODUCT_EDIT,
        NEW_ESTIMATE, NEW_PREDEFINED_INVOICE, INVOICE_ITEM_SELECTION
    }

    /**
     * p1 is cast without a prior check, so a value of another type than the current kind expects
     * throws at the cast before any navigation happens.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // The route is matched by equality against single values, so each branch fires for
            // exactly one route object.
            ActionKind.SETTINGS -> when (p1 as NavigationRoute) {
                NavigateToBankInfoScreen -> {
                    navigator.navigate(
                        BankInfoRoute.INSTANCE
                    )
                }

                // This name is written out in full because NavigateToBusinessScreen is also
                // imported from app.invoice.estimate for the invoice events. Without the prefix,
                // this branch would refer to that imported event.
                app.navigation.routes.NavigateToBusinessScreen -> {
                    navigator.navigate(
                        BusinessRoute.INSTANCE
                    )
                }

                // PremiumRoute gets true as its first argument. The premium destination in
                // ScreenComposableBuilder decodes this route and copies
                // isNavigatingFromSettingOrTopBar into PremiumVm.
                NavigateToInAppPurchaseScreen -> {
                    navigator.navigate(
                        PremiumRoute(
                            true
                        )
                    )
                }

                NavigateToJalvoVanScreen -> {
                    navigator.navigate(
                        JalvoVanRoute.INSTANCE
                    )
                }

                // This name is qualified for the same reason: NavigateToSignatureScreen is also
                // imported as an invoice event, which the INVOICE_ITEM_SELECTION branch matches
                // with is.
                app.navigation.routes.NavigateToSignatureScreen -> {
                    // From settings, the signatures route opens with showSelectionUi = false,
                    // while the invoice event opens the same route with true.
                    navigator.navigate(
                        SignaturesRoute(
                            showSelectionUi = false
                        )
                    )
                }

                // The template destination decodes this flag and writes it into
                // TemplateVm.navigatingFromOnBoarding, so arriving from here sets that state to
                // false.
                NavigateToTemplateScreen -> {
                    navigator.navigate(
                        TemplateRoute(
                            isNavigatingFromOnBoarding = false
                        )
                    )
                }
            }

            // Both business kinds open CreateBusinessRoute with the given item. They differ only
            // in the options value.
            ActionKind.NEW_BUSINESS_FOR_RESULT -> navigator.navigate(
                CreateBusinessRoute(
                    business = p1 as BusinessItem
                ),
                BusinessRouteOptions(27)
            )

            ActionKind.NEW_BUSINESS_AFTER_SETUP -> navigator.navigate(
                CreateBusinessRoute(
                    business = p1 as BusinessItem
                ),
                BusinessRouteOptions(25)
            )

            // EDIT_CLIENT and PICK_CLIENT differ only in the options value and in this one forcing
            // createOrEdit = false (the form edits the client).
            ActionKind.EDIT_CLIENT -> {
                navigator.navigate(
                    CreateClientRoute(
                        client = p1 as ClientItem,
                        createOrEdit = false
                    ), RouteOptions(7))
            }

            ActionKind.PICK_CLIENT -> navigator.navigate(
                CreateClientRoute(
                    client = p1 as ClientItem
                ), RouteOptions(6))

            // p1 is not read, so the form opens with every CreateProductRoute default. The
            // navigate extension calls RouteOptions(2) with the NavOptionsBuilder as its argument.
            ActionKind.NEW_PRODUCT -> navigator.navigate(
                CreateProductRoute(),
                RouteOptions(2)
            )

            ActionKind.EDIT_PRODUCT -> {
                navigator.navigate(
                    CreateProductRoute(
                        product = p1 as ProductItem,
                    )
                )
            }

            // This is the same product route as OPEN_PRODUCT, plus showInvoiceProductUi = true and
            // RouteOptions(4) instead of 3.
            ActionKind.PICK_PRODUCT -> navigator.navigate(
                CreateProductRoute(
                    product = p1 as ProductItem,
                    showInvoiceProductUi = true
                ),
                RouteOptions(4)
            )

            ActionKind.OPEN_PRODUCT -> navigator.navigate(
                CreateProductRoute(
                    product = p1 as ProductItem
                ),
                RouteOptions(3)
            )

            // This branch fills invoiceEstimateProduct rather than product and passes no options.
            // The cast is to a non-null type, so a null argument throws.
            ActionKind.ESTIMATE_PRODUCT_EDIT -> navigator.navigate(
                CreateProductRoute(
                    invoiceEstimateProduct = p1 as InvoiceEstimateProductItem
                )
            )

            // The cast allows null, so a null argument goes through as estimateItem. This branch
            // differs from NEW_PREDEFINED_INVOICE only in showEstimateUi and in which item field
            // it sets.
            ActionKind.NEW_ESTIMATE -> navigator.navigate(
                CreateInvoiceEstimateRoute(
                    showEstimateUi = true, estimateItem = p1 as EstimateItem?
                )
            )

            ActionKind.NEW_PREDEFINED_INVOICE -> navigator.navigate(
                CreateInvoiceEstimateRoute(
                    showEstimateUi = false, invoiceItem = p1 as InvoiceItem?
                )
            )

            // Events are matched by subtype with is, which smart-casts event so the create and
            // edit branches can read currencyIso and productItem. NavigateUp, OnDeleted and
            // OnSaved all just pop the back stack.
            ActionKind.INVOICE_ITEM_SELECTION -> {
                when (val event = p1 as NavigationEvent) {
                    is NavigateToBusinessScreen -> navigator.navigate(
                        BusinessRoute.INSTANCE
                    )

                    is NavigateToClientScreen -> navigator.navigate(
                        ClientsRoute.INSTANCE
                    )

                    is NavigateToProductScreen -> navigator.navigate(
                        ProductsRoute.INSTANCE
                    )

                    is NavigateToViewInvoiceProducts -> navigator.navigate(
                        ViewInvoiceProductsRoute.INSTANCE
                    )

                    is NavigateUp -> navigator.navigateBack()
                    is NavigateToCreateProductEvent -> {
                        // Only the currency is set; no product is passed to the route.
                        navigator.navigate(
                            CreateProductRoute(
                                invoiceEstimateCurrencyIso = event.currencyIso
                            )
                        )
                    }

                    is EditDeleteInvoiceProduct -> {
                        // This branch sets the same invoiceEstimateProduct field that
                        // ESTIMATE_PRODUCT_EDIT fills, and adds the event's currency.
                        navigator.navigate(
                            CreateProductRoute(
                                invoiceEstimateCurrencyIso = event.currencyIso,
                                invoiceEstimateProduct = event.productItem
                            )
                        )
                    }

                    is NavigateToSignatureScreen -> navigator.navigate(
                        SignaturesRoute(
                            showSelectionUi = true
                        )
                    )

                    is OnDeleted -> navigator.navigateBack()
                    is OnSaved -> navigator.navigateBack()
                }
            }
        }
    }
}

/** Navigates to [route] with the options [options] sets on the builder. */
internal fun AppNavigator.navigate(route: Any, options: (Any?) -> Any?) = navigate(route) { options(this) }

/** Leaves the current screen. */
internal fun AppNavigator.navigateBack() = popBackStack()
