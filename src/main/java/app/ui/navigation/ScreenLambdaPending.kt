// The NavHost destinations of ScreenLambda mode 0 (app/ui/navigation/ScreenLambda.kt) whose content
// classes (ScreenComposable, RouteFactory, ComposableRouteContent, NavScreenContent, SettingsScreenContent) are not in the build yet: each
// moves back into mode 0 when its content class and screen are joined.
package app.ui.navigation

fun registerPendingDestinations() {
                val mainComposable = NavScreenContent(host, mainVm, navController, 1)
                navGraphBuilder.composable<MainRoute>(noArguments) { mainComposable(this, it) }
                val languageComposable = NavScreenContent(host, nativeAdState, navController, 0)
                navGraphBuilder.composable<LanguageRoute>(noArguments) { languageComposable(this, it) }
                val hostContentComposable = SettingsScreenContent(host, 0)
                navGraphBuilder.composable<HostContentRoute>(noArguments) { hostContentComposable(this, it) }
                val hostDetailComposable = SettingsScreenContent(host, 1)
                navGraphBuilder.composable<HostDetailRoute>(noArguments) { hostDetailComposable(this, it) }
}
