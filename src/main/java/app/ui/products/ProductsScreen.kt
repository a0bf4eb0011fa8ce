@file:JvmName("UiHelpers")
@file:JvmMultifileClass

package app.ui.products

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
    LazyColumn {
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

@Composable
fun EmptyProductsPlaceholder(
    onCreateProductBtnClick: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131689476))
    // Scrollable so the whole placeholder stays reachable on short screens or with large fonts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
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
        BodyText(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = stringResource(2131755380),
            color = colorResource(2131034145)
        )
        Spacer(
            Modifier
                .height(20.dp)
        )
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

@Composable
fun ProductsScreen(
    vm: ProductVm,
    dispatchFirebaseEvent: (FirebaseEvent) -> Unit,
    showSnackBar: (MessageBarState) -> Unit,
    onCreateProductBtnClick: (Boolean) -> Unit,
    onProductClicked: (ProductUi) -> Unit,
    onProductSelected: (ProductUi) -> Unit,
    onEditProductClick: (ProductUi) -> Unit,
    navigateToPremiumScreen: () -> Unit
) {

    val showProductSelectionOption = vm.showProductSelectionOption.collectAsStateWithLifecycle()
    val currencyIso by vm.currencyIso.collectAsStateWithLifecycle()
    val products = vm.products.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val showSortMenu = rememberSaveable { mutableStateOf(false) }
    val showSearchView = rememberSaveable { mutableStateOf(false) }

    val title = if (showProductSelectionOption.value) {
        stringResource(2131755042)
    } else {
        stringResource(2131755433)
    }
    val topBarActions: @Composable () -> Unit = {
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
        restoreTopBarOnResume(lifecycleOwner, title, topBarActions, showProductSelectionOption)
    }
    // Logged once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        dispatchFirebaseEvent(FirebaseEvent.ProductsScreenViewed)
    }

    Box(Modifier.fillMaxSize()) {
        if (products.value.isEmpty()) {
            EmptyProductsPlaceholder(
                onCreateProductBtnClick = {
                    dispatchFirebaseEvent(FirebaseEvent.CreateProductClicked)
                    onCreateProductBtnClick(showProductSelectionOption.value)
                }
            )
        } else {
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
                onEditClick = {
                    dispatchFirebaseEvent(FirebaseEvent.EditProductClicked)
                    onEditProductClick(it)
                },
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
