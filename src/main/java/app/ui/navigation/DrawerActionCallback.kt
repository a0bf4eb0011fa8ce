/*
 * Handles a click on one navigation-drawer entry. It always launches a StoreRefreshCoroutine built
 * from the drawer state, then picks an action by the entry's resource id, reporting an event name
 * through state before acting. One id navigates to the language screen, one opens a share chooser
 * with a store link for this package, and one opens the privacy page, showing a snackbar message
 * when no activity can handle it.
 */
package app.ui.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.routes.LanguagesRoute as LanguageRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerActionCallback(
    val scope: CoroutineScope,
    // String resource id of the clicked drawer entry.
    val useClock: Int,
    val state: (String) -> Unit,
    val textAlign: NavController,
    val context: Context,
    val snapshotStateObserver: DrawerState,
    val capAlignment: SnackbarHostState,
    val eventManagerBridge: String,
) : () -> Unit {
    override fun invoke() {
        // Launched before the id check, so it runs for every click, including ids that match no
        // branch and so do nothing else.
        val storeRefreshCoroutine = StoreRefreshCoroutine(snapshotStateObserver)
        scope.launch(block = storeRefreshCoroutine)
        if (useClock == 2131755248) {
            state("app_drawer_language_btn_clicked")
            val languageRoute = LanguageRoute(false)
            val navOptions = DispatchLambda(5)
            // DispatchLambda(5) is applied to the NavOptionsBuilder receiver inside navigate's
            // builder block.
            textAlign.navigate(languageRoute) { navOptions(this) }
        } else if (useClock == 2131755462) {
            state("app_drawer_share_btn_clicked")
            val shareText = "https://play.google.com/store/apps/details?id=" + context.packageName
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", shareText)
            context.startActivity(Intent.createChooser(intent, ""))
        } else if (useClock == 2131755423) {
            state("app_drawer_privacy_btn_clicked")
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("https://policies.example/privacypolicy/")
            try {
                context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                // No browser available: show the message instead.
                scope.launch(block = SessionMessageCoroutine(capAlignment, eventManagerBridge))
            }
        }
    }
}
