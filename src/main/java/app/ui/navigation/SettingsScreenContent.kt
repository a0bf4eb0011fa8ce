/*
 * Supplies the composable body for one of two settings destinations, chosen by screenIndex:
 * JalvoVanScreen when it is 0 and BankInfoScreen otherwise. Each branch gets its own view model
 * from hiltViewModel and an action handler that is remembered per navigation instance.
 */
package app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.util2.hiltViewModel
import androidx.navigation.NavBackStackEntry
import config.ScreenDependencies
import app.ui.navigation.AnalyticsEventHandler as ScreenLambda
import app.ui.bankinfo.BankInfoScreen
import app.ui.screens.JalvoVanScreen
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import com.lorririo.invoicemaker.ui.screens.invoice_setting.JalvoVanVm

class SettingsScreenContent(
    val navigation: ScreenDependencies,
    val screenIndex: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (screenIndex) {
            0 -> {
                val vm = hiltViewModel<JalvoVanVm>()
                // The handler is rebuilt only when navigation changes; neither branch reads scope
                // or entry.
                val onAction = remember(navigation) { ScreenLambda(navigation, 6) }
                JalvoVanScreen(vm, onAction, null)
            }
            else -> {
                val vm = hiltViewModel<BankInfoVm>()
                val onAction = remember(navigation) { ScreenLambda(navigation, 10) }
                BankInfoScreen(vm, onAction)
            }
        }
    }
}
