// The NavHost destinations of ScreenLambda mode 0 (app/ui/navigation/ScreenLambda.kt) whose content
// classes (ScreenComposable, RouteFactory, ComposableRouteContent, NavScreenContent, SettingsScreenContent) are not in the build yet: each
// moves back into mode 0 when its content class and screen are joined.
package app.ui.navigation

fun registerPendingDestinations() {
                val invoiceComposable = ScreenComposable(invoiceVm, host, navController, 0)
                navGraphBuilder.composable<InvoiceRoute>(noArguments) { invoiceComposable(navController, it) }
                val editorComposable = ComposableRouteContent(invoiceVm, navController, host, coroutineScope, messageHost)
                navGraphBuilder.composable<InvoiceEditorRoute>(editorArguments) { editorComposable(this, it) }
                val detailComposable = ScreenComposable(invoiceVm, host, navController, 1)
                navGraphBuilder.composable<InvoiceDetailRoute>(noArguments) { detailComposable(navController, it) }
                val optionComposable = ScreenComposable(invoiceVm, host, navController, 2)
                navGraphBuilder.composable<InvoiceOptionRoute>(noArguments) { optionComposable(navController, it) }
                val snackbarComposable = RouteFactory(navController, host, coroutineScope, messageHost)
                navGraphBuilder.composable<SnackbarRoute>(noArguments) { snackbarComposable(navController, it) }
                val argumentsComposable = ComposableRouteContent(host, navController, invoiceVm, coroutineScope, messageHost)
                navGraphBuilder.composable<InvoiceArgumentsRoute>(secondaryArguments) { argumentsComposable(this, it) }
                val selectionComposable = ScreenComposable(navController, host, invoiceVm)
                navGraphBuilder.composable<InvoiceSelectionRoute>(noArguments) { selectionComposable(navController, it) }
                val itemComposable = RouteFactory(host, navController, coroutineScope, messageHost, 0)
                navGraphBuilder.composable<ItemArgumentRoute>(itemArguments) { itemComposable(navController, it) }
                val messageComposable = ComposableRouteContent(navController, invoiceVm, host, coroutineScope, messageHost)
                navGraphBuilder.composable<InvoiceMessageRoute>(noArguments) { messageComposable(this, it) }
                val scopedComposable = RouteFactory(coroutineScope, messageHost, host, navController)
                navGraphBuilder.composable<MessageRoute>(noArguments) { scopedComposable(navController, it) }
                val noticeComposable = ComposableRouteContent(navController, host, invoiceVm, coroutineScope, messageHost)
                navGraphBuilder.composable<InvoiceNoticeRoute>(noArguments) { noticeComposable(this, it) }
                val detailArgumentComposable = RouteFactory(host, navController, coroutineScope, messageHost, 2)
                navGraphBuilder.composable<DetailArgumentRoute>(detailArguments) { detailArgumentComposable(navController, it) }
                val mainComposable = NavScreenContent(host, mainVm, navController, 1)
                navGraphBuilder.composable<MainRoute>(noArguments) { mainComposable(this, it) }
                val languageComposable = NavScreenContent(host, nativeAdState, navController, 0)
                navGraphBuilder.composable<LanguageRoute>(noArguments) { languageComposable(this, it) }
                val hostContentComposable = SettingsScreenContent(host, 0)
                navGraphBuilder.composable<HostContentRoute>(noArguments) { hostContentComposable(this, it) }
                val hostDetailComposable = SettingsScreenContent(host, 1)
                navGraphBuilder.composable<HostDetailRoute>(noArguments) { hostDetailComposable(this, it) }
}
