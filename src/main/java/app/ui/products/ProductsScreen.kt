/*
 * The two file annotations put these functions into the shared UiHelpers facade, together with
 * Formatting.kt, whose formatCurrency each product card uses. ProductsScreen collects three
 * ViewModel flows, sets up the shared scaffold (title, actions, navigation icon, bottom bar), and
 * shows either the empty placeholder or the list with a floating create button. ProductListContent
 * draws one ProductCard per product. Each card sends taps by selection mode and asks for
 * confirmation before deleting. ProductsTopBarActions drives search and sorting through the
 * ViewModel. It writes the showSearchView and showSortMenu states, which ProductsScreen owns.
 * restoreTopBarOnResume sets the title and visibility again on each resume.
 */
@file:JvmName("UiHelpers")
@file:JvmMultifileClass

package app.ui.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton
import app.form.updateTopBar
import app.invoice.estimate.VisibilityToggleAction
import app.screens.ItemActionHandler
import app.ui.components.BodyText
import app.ui.components.DescriptionText
import app.ui.components.SearchField
import app.ui.navigation.FirebaseEvent
import app.widgets.HeadlineText
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorririo.invoicemaker.ui.screens.products.ProductVm
import holders.SharedViewModels
import app.form.DrawerIconVisible as SetNavigationIconVisible
import app.form.BottomBarVisible as SetBottomBarVisible
import app.form.TopBarActions as SetTopBarActions
import app.form.TopBarTitle as SetTopBarTitle
import app.form.TopBarVisible as SetTopBarVisible
import app.invoice.models.ProductItem as ProductUi

// The snackbar's message (MessageLauncher takes it as a String).
private typealias MessageBarState = String

// The products list. ProductListContent, EmptyProductsPlaceholder and ProductsScreen stood
// in UiHelpers.kt; the rest is written from their calls.

@Composable
fun ProductListContent(
    currencyIso: String,
    products: List<ProductUi>,
    showProductSelectionOption: Boolean,
    onProductClick: (ProductUi) -> Unit,
    onProductSelected: (ProductUi) -> Unit,
    onEditClick: (ProductUi) -> Unit,
    onDeleteClick: (ProductUi) -> Unit
) {
    // No key argument is given, so each item is identified by its index in products.
    LazyColumn {
        // Cards follow the order of the list as the ViewModel emits it, so a sort shows up here
        // directly.
        items(products) { product ->
            ProductCard(
                product = product,
                currencyIso = currencyIso,
                showProductSelectionOption = showProductSelectionOption,
                onProductClick = onProductClick,
                onProductSelected = onProductSelected,
                onEditProductClick = onEditClick,
                onDeleteClick = onDeleteClick
            )
        }

    }
}

/**
 * Shown only when the product list is empty. Its button just calls back, and the caller does the
 * event logging.
 */
@Composable
fun EmptyProductsPlaceholder(
    onCreateProductBtnClick: () -> Unit
) {
    // The by delegate reads the loaded composition directly. The value is null until loading
    // finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131689476))
    // Scrollable so the whole placeholder stays reachable on short screens or with large fonts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        // The top padding sits inside the 120dp size, so the animation is drawn in a smaller area.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(120.dp)
                .padding(top = 20.dp),
            iterations = LottieConstants.IterateForever
        )
        Spacer(
            Modifier
                .height(5.dp)
        )
        HeadlineText(
            text = stringResource(2131755424),
            color = colorResource(2131034145)
        )
        // Limits the body text to 70% of the column width, so longer text wraps into a narrower
        // block.
        BodyText(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = stringResource(2131755380),
            color = colorResource(2131034145)
        )
        Spacer(
            Modifier
                .height(20.dp)
        )
        // wrapContentSize keeps the button at the size of its content, so it does not stretch
        // across the column.
        PrimaryButton(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(2131755150),
            containerColor = colorResource(2131034157),
            onClick = { onCreateProductBtnClick() }
        )
        Spacer(
            Modifier
                .height(10.dp)
        )
    }
}

/**
 * The three flows are collected with collectAsStateWithLifecycle, so every emission recomposes the
 * screen. The boolean given to onCreateProductBtnClick is the current selection mode.
 */
@Composable
fun ProductsScreen(
    vm: ProductVm,
    dispatchFirebaseEvent: (String) -> Unit,
    showSnackBar: (MessageBarState) -> Unit,
    onCreateProductBtnClick: (Boolean) -> Unit,
    onProductClicked: (ProductUi) -> Unit,
    onProductSelected: (ProductUi) -> Unit,
    onEditProductClick: (ProductUi) -> Unit,
    navigateToPremiumScreen: () -> Unit
) {

    // Kept as State rather than delegated, so restoreTopBarOnResume can read .value later and see
    // the current mode.
    val showProductSelectionOption = vm.showProductSelectionOption.collectAsStateWithLifecycle()
    val currencyIso by vm.currencyIso.collectAsStateWithLifecycle()
    // Also kept as State, so ProductsTopBarActions can check the product count when it composes.
    val products = vm.productsState.collectAsStateWithLifecycle()

    // Used only to pass to vm.deleteProduct.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Both are saved across configuration changes. They are owned here, and the top-bar actions
    // write them.
    val showSortMenu = rememberSaveable { mutableStateOf(false) }
    val showSearchView = rememberSaveable { mutableStateOf(false) }

    // The title depends on selection mode, so it changes with each emission of
    // showProductSelectionOption.
    val title = if (showProductSelectionOption.value) {
        stringResource(2131755042)
    } else {
        stringResource(2131755433)
    }
    // A new lambda is made on every composition. The effect below captures whichever one exists
    // when it starts.
    val topBarActions: @Composable RowScope.() -> Unit = {
        ProductsTopBarActions(
            showSearchView,
            vm,
            showSortMenu,
            dispatchFirebaseEvent,
            navigateToPremiumScreen,
            products
        )
    }

    // Configure the shared scaffold for this screen
    SetTopBarVisible(true)
    // In selection mode the navigation icon and bottom bar are hidden.
    SetNavigationIconVisible(!showProductSelectionOption.value)
    SetTopBarTitle(title)
    SetTopBarActions(topBarActions)
    SetBottomBarVisible(!showProductSelectionOption.value)

    // Relaunched whenever the lifecycle owner changes.
    LaunchedEffect(lifecycleOwner) {
        // title and topBarActions are fixed when the effect starts. Only
        // showProductSelectionOption, passed as State, is read fresh on each resume.
        restoreTopBarOnResume(lifecycleOwner, title, topBarActions, showProductSelectionOption)
    }
    // Logged once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        dispatchFirebaseEvent(FirebaseEvent.ProductsScreenViewed)
    }

    Box(Modifier.fillMaxSize()) {
        // When the list is empty, the placeholder replaces both the list and the floating button,
        // so its own button is then the only way to create a product.
        if (products.value.isEmpty()) {
            // Logs the same event and calls the same callback as the floating button, so both ways
            // to create a product act alike.
            EmptyProductsPlaceholder(
                onCreateProductBtnClick = {
                    dispatchFirebaseEvent(FirebaseEvent.CreateProductClicked)
                    onCreateProductBtnClick(showProductSelectionOption.value)
                }
            )
        } else {
            // The list fills the Box. The floating button is placed after it, so it is drawn on
            // top.
            ProductListContent(
                currencyIso = currencyIso,
                products = products.value,
                showProductSelectionOption = showProductSelectionOption.value,
                onProductClick = { selectedProd ->
                    onProductClicked(selectedProd)
                },
                onProductSelected = { selectedProd ->
                    onProductSelected(selectedProd)
                },
                // ItemActionHandler's product kind: logs the edit click, then opens the product.
                onEditClick = ItemActionHandler({ dispatchFirebaseEvent(it as String) }, { onEditProductClick(it as ProductUi) }, 2),
                onDeleteClick = { delProd ->
                    dispatchFirebaseEvent(FirebaseEvent.DeleteProductClicked)
                    vm.deleteProduct(context, delProd, showSnackBar)
                }
            )
            // In selection mode the bottom bar is hidden, so the button adds navigation-bar
            // padding itself.
            FloatingActionButton(
                onClick = {
                    dispatchFirebaseEvent(FirebaseEvent.CreateProductClicked)
                    onCreateProductBtnClick(showProductSelectionOption.value)
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .then(if (showProductSelectionOption.value) Modifier.navigationBarsPadding() else Modifier)
                    .padding(16.dp),
                shape = CircleShape,
                containerColor = colorResource(2131034148),
                contentColor = colorResource(2131034158)
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }

}

/**
 * One product: its name, unit and price in the saved currency. A tap opens it, or picks it in
 * selection mode; edit and delete show outside selection mode, and delete asks first.
 */
@Composable
fun ProductCard(
    product: ProductUi,
    currencyIso: String,
    showProductSelectionOption: Boolean,
    onProductClick: (ProductUi) -> Unit,
    onProductSelected: (ProductUi) -> Unit,
    onEditProductClick: (ProductUi) -> Unit,
    onDeleteClick: (ProductUi) -> Unit
) {
    // One flag per card, keyed by the card's position in the lazy list and saved across
    // configuration changes.
    val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable {
                // Selection mode decides which callback gets the product. Only one of the two is
                // ever called per tap.
                if (showProductSelectionOption) onProductSelected(product) else onProductClick(product)
            },
        colors = CardDefaults.cardColors(containerColor = colorResource(2131034158))
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                DescriptionText(text = product.productName, isBold = true, maxLines = 1)
                product.unitOfMeasure?.let { BodyText(text = it, color = colorResource(2131034145)) }
                // formatCurrency calls Currency.getInstance, which throws for a code it does not
                // know, so currencyIso must be a valid ISO 4217 code.
                BodyText(text = formatCurrency(currencyIso, product.productPrice))
            }
            // In selection mode neither edit nor delete is offered, so a tap can only pick the
            // product.
            if (!showProductSelectionOption) {
                IconButton(onClick = { onEditProductClick(product) }) {
                    Icon(Icons.Default.Edit, contentDescription = stringResource(2131755193))
                }
                // Only opens the confirmation. The product is deleted only when the dialog's
                // confirm button is pressed.
                IconButton(onClick = { showDeleteDialog.value = true }) {
                    Icon(Icons.Default.Delete, contentDescription = stringResource(2131755159))
                }
            }
        }
    }
    // The dialog is composed beside the Card, outside its layout, while the flag stays true.
    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = { DescriptionText(text = stringResource(2131755057), isBold = true) },
            text = { BodyText(text = stringResource(2131755069)) },
            confirmButton = {
                PrimaryButton(text = stringResource(2131755159), containerColor = colorResource(2131034148)) {
                    // The flag is cleared first, before onDeleteClick may remove this product from
                    // the list.
                    showDeleteDialog.value = false
                    onDeleteClick(product)
                }
            },
            dismissButton = {
                SecondaryButton(text = stringResource(2131755104)) { showDeleteDialog.value = false }
            }
        )
    }
}

/**
 * The list's top-bar actions: the premium button, search (a search field replaces the actions
 * while open; closing it clears the query) and, with two or more products, the sort menu.
 */
@Composable
fun ProductsTopBarActions(
    showSearchView: MutableState<Boolean>,
    vm: ProductVm,
    showSortMenu: MutableState<Boolean>,
    dispatchFirebaseEvent: (String) -> Unit,
    navigateToPremiumScreen: () -> Unit,
    products: State<List<ProductUi>>
) {
    // Collected even while the search field is closed, so the current query is ready when it
    // opens.
    val query by vm.searchQuery.collectAsStateWithLifecycle()
    if (showSearchView.value) {
        SearchField(
            modifier = Modifier.width(240.dp),
            value = query,
            onValueChange = { vm.searchProducts(vm, it) },
            onClose = {
                vm.searchProducts(vm, "")
                showSearchView.value = false
            }
        )
        // Returning early skips the premium, search and sort actions, so only the search field
        // shows.
        return
    }
    // The premium button plays its Lottie animation once per composition.
    val premium = rememberLottieComposition(LottieCompositionSpec.RawRes(2131689481))
    val progress = animateLottieCompositionAsState(premium.value)
    IconButton(onClick = {
        dispatchFirebaseEvent(FirebaseEvent.PremiumClicked)
        navigateToPremiumScreen()
    }) {
        LottieAnimation(composition = premium.value, progress = { progress.value })
    }
    // VisibilityToggleAction kind 20 opens the search and logs it.
    IconButton(onClick = remember(dispatchFirebaseEvent) { VisibilityToggleAction(dispatchFirebaseEvent, showSearchView, 20) }) {
        Icon(painterResource(2131165414), contentDescription = "Search", modifier = Modifier.size(24.dp))
    }
    // Sorting is only offered when there are at least two products.
    if (products.value.size > 1) {
        Box {
            IconButton(onClick = {
                dispatchFirebaseEvent(FirebaseEvent.SortProductsClicked)
                showSortMenu.value = true
            }) {
                Icon(painterResource(2131165390), contentDescription = null, modifier = Modifier.size(24.dp))
            }
            // Placed in the same Box as the sort button, so the menu opens from that button.
            DropdownMenu(expanded = showSortMenu.value, onDismissRequest = { showSortMenu.value = false }) {
                // Lowercasing makes the order ignore case, so "apple" comes before "Banana".
                DropdownMenuItem(text = { Text("Name") }, onClick = {
                    vm.sortProducts { it.productName.lowercase() }
                    showSortMenu.value = false
                })
                // Sorts by productPrice in the order that sortProducts applies.
                DropdownMenuItem(text = { Text("Price") }, onClick = {
                    vm.sortProducts { it.productPrice }
                    showSortMenu.value = false
                })
            }
        }
    }
}

/**
 * Each time the screen is resumed (e.g. back from a product), puts the list's title and actions back
 * in the top bar, with the navigation icon and bottom bar hidden in selection mode.
 */
suspend fun restoreTopBarOnResume(
    lifecycleOwner: LifecycleOwner,
    title: String,
    topBarActions: @Composable RowScope.() -> Unit,
    showProductSelectionOption: State<Boolean>
) {
    // The block runs each time the lifecycle reaches RESUMED and is cancelled when it drops below
    // that. This call suspends until the lifecycle is destroyed, so the launching effect stays
    // active.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        updateTopBar(title, topBarActions)
        // Both shared view models are reached with safe calls, so when either one is null its
        // update is skipped.
        SharedViewModels.formViewModel?.drawerIconVisible?.value = !showProductSelectionOption.value
        SharedViewModels.bottomAppBarVm?.setVisible(!showProductSelectionOption.value)
    }
}
