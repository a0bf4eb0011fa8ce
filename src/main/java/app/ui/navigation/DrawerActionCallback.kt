package app.ui.navigation

import Q.T0_2
import Q.y3_2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.lambdas.NavigationLambda
import app.ui.routes.LanguageRoute

/**
 * Handles a drawer click. It always starts the store refresh first, then acts on the entry id. Ids
 * not listed here only trigger the refresh.
 */
class DrawerActionCallback(
    val scope: M6.w_2,
    // String resource id of the clicked drawer entry.
    val useClock: Int,
    val state: (String) -> Unit,
    val textAlign: Z1.F_2,
    val context: Context,
    val snapshotStateObserver: T0_2,
    val capAlignment: y3_2,
    val eventManagerBridge: String,
) : () -> Unit {
    override fun invoke() {
        val storeRefreshCoroutine = StoreRefreshCoroutine(snapshotStateObserver)
        M6.z_2.x(scope, null, null, storeRefreshCoroutine, 3)
        if (useClock == 2131755248) {
            state("app_drawer_language_btn_clicked")
            val languageRoute = LanguageRoute(false)
            val navOptions = NavigationLambda(13)
            textAlign.p(languageRoute, navOptions)
        } else if (useClock == 2131755462) {
            state("app_drawer_share_btn_clicked")
            // Built from the installed package name, so the shared link matches whichever build is
            // running.
            val shareText = "https://play.google.com/store/apps/details?id=" + context.packageName
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", shareText)
            context.startActivity(Intent.createChooser(intent, ""))
        } else if (useClock == 2131755423) {
            state("app_drawer_privacy_btn_clicked")
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("https://policies.example/privacypolicy/")
            // Only this branch guards startActivity.
            try {
                context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                // No browser available: show the message instead.
                M6.z_2.x(scope, null, null, SessionMessageCoroutine(capAlignment, eventManagerBridge), 3)
            }
        }
    }
}
