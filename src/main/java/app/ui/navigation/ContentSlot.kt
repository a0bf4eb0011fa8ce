/*
 * Composable slot where contentKind chooses what to draw from the untyped payload and owner. Kind
 * 0 draws the app content from a navigator and the view model's data store. Kind 1 draws a
 * snackbar host whose messages are drawn by SnackbarContent. Any other kind draws a
 * bottom-navigation icon. Each kind casts payload and owner to its own expected types, so a slot
 * built with the wrong pair throws ClassCastException during composition.
 */
package app.ui.navigation

import a.isRouteSelected
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState as SnackbarQueue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import app.invoice.models.BottomNavItem
import com.lorririo.invoicemaker.ui.MainVm
import mainscreen.Navigator as AppNavigator
import screens.Screens

class ContentSlot @JvmOverloads constructor(
    @JvmField val contentKind: Int,
    @JvmField val payload: Any,
    @JvmField val owner: Any
) {

    @Composable
    operator fun invoke() {
        when (contentKind) {
            0 -> {
                    val dataStoreManager = (owner as MainVm).datastoreManager
                    Screens.appContent(
                        payload as AppNavigator,
                        dataStoreManager,
                    )
            }
            1 -> {
                // Each message is drawn by a SnackbarContent of kind 0, which reads owner as a
                // State holding a Boolean, so owner must be such a State here.
                val snackbarSlot: @Composable (SnackbarData) -> Unit = { SnackbarContent(owner, 0)(it) }
                SnackbarHost(
                    payload as SnackbarQueue,
                    Modifier,
                    snackbarSlot,
                )
            }
            2 -> error("ContentSlot kind 2 (a content item) is built by no file: see ContentSlotKinds.kt")
            else -> {
                // A fixed 24 dp square for the icon.
                val centeredPadding = Modifier.size(24.dp)
                // In this branch owner must be a BottomNavItem and payload the current
                // destination.
                val navItem = owner as BottomNavItem
                val targetRoute = navItem.route
                // The selected destination shows its alternate icon
                val iconResId = if ((payload as? NavDestination)?.isRouteSelected(targetRoute::class) == true) {
                    navItem.selectedIconRes
                } else {
                    // A null payload, or one that is not a NavDestination, makes the safe call
                    // yield null. Null is not equal to true, so the unselected icon is shown.
                    navItem.iconRes
                }
                val iconRes = painterResource(iconResId)
                // The item's label also serves as the icon's content description.
                Icon(
                    iconRes,
                    navItem.label,
                    centeredPadding,
                )
            }
        }
    }
}
