package app.ui.navigation

/** Analytics event names of the products list, passed to dispatchFirebaseEvent (AnalyticsEventHandler). */
object FirebaseEvent {
    const val ProductsScreenViewed = "products_screen_view"
    const val CreateProductClicked = "create_product_btn_clicked"
    const val DeleteProductClicked = "product_item_del_btn_clicked"
    const val SortProductsClicked = "products_sort_btn_clicked"
    const val PremiumClicked = "products_premium_btn_clicked"
}
