package app.ui.navigation

import actions.DrawerAction
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState as DrawerController
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState as SnackbarQueue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController as AppNavigator
import kotlinx.coroutines.CoroutineScope
import app.ui.navigation.DrawerActionCallback as DrawerItemAction
import widgets.Widgets

/**
 * Drawer body called with a column scope, the composer and a change mask. Every constructor value
 * is captured by the click actions built below, so each one also appears in their rebuild checks.
 */
class DrawerContent @JvmOverloads constructor(
    @JvmField val onEvent: (String) -> Unit,
    @JvmField val scope: CoroutineScope,
    @JvmField val repository: DrawerController,
    @JvmField val onClose: () -> Unit,
    @JvmField val navigator: AppNavigator,
    @JvmField val appContext: Context,
    @JvmField val settings: SnackbarQueue,
    @JvmField val sessionId: String,
) {

@Composable
operator fun invoke(columnScope: ColumnScope) {
    // When bits 1–2 (mask 6) are clear, the scope's state is folded in as 4 or 2. For example,
    // changed = 0 becomes 4 or 2 here.
    // Skip only when the inputs are unchanged and the composer allows skipping
        val horizontalAlignment = Alignment.CenterHorizontally
        val verticalArrangement = Arrangement.Center
        val root = Modifier
        val headerModifier = root.fillMaxWidth(1.0f).height(280.dp).background(
            colorResource(2131034217),
            RectangleShape
        )
        // Header column node
        // Key hash and locals are read before the node is opened, then written into it after the
        // node branch.
        // The key hash is written only on the O branch or when the stored value differs, not on
        // every pass.
        Column(headerModifier, verticalArrangement, horizontalAlignment) {
            val smallGap = 20f
            Spacer(root.height(smallGap.dp))
            // Icon box node
            val boxAlignment = Alignment.Center
            val boxSize = root.size(100.dp)
            val boxColor = colorResource(2131034157)
            val largeGap = 30f
            // largeGap is both the box corner radius and the gap after the title, so changing it moves
            // both.
            val boxModifier = boxSize.background(boxColor, RoundedCornerShape(largeGap.dp))
            Box(boxModifier, boxAlignment) {
                val iconModifier = root.fillMaxSize(0.8f)
                Icon(
                    painterResource(2131165365),
                    null,
                    iconModifier,
                    Color.Unspecified
                )
                // Paired with the b0 call before the box, so the spacer and title below belong to the
                // header column and not to the box.
            }
            Spacer(root.height(smallGap.dp))
            Widgets.title(
                null,
                stringResource(2131755168),
                3,
                colorResource(2131034157)
            )
        }
        val largeGap = 30f
        Spacer(root.height(largeGap.dp))
        // This X call is paired with the q(false) after the loop, and the X inside the loop with
        // the q(false) before drawerItem. Adding an early exit in between breaks that pairing.
        // Drawer entries as (icon, label) resource pairs
        listOf(
            Pair(2131165407, 2131755423),
            Pair(2131165396, 2131755248),
            Pair(2131165417, 2131755462)
        ).forEach { item ->
            val iconRes = item.first
            val labelRes = item.second
            val label = stringResource(labelRes)
            // labelRes is part of the check because it differs per entry, so each entry keeps its
            // own action. Every captured input is listed, so a change in any of them rebuilds the
            // action.
            // An EMPTY slot also forces creation, even when no input reported a change.
            val cached = remember(scope, repository, labelRes, onEvent, navigator, appContext, settings, sessionId) {
                DrawerItemAction(
                    scope,
                    labelRes,
                    onEvent,
                    navigator,
                    appContext,
                    repository,
                    settings,
                    sessionId
                )
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = cached as () -> Unit
            Widgets.drawerItem(iconRes, label, false, onClick)
        }
        val actionLabel = stringResource(2131755207)
        // Only the four values DrawerAction captures are checked. navigator and appContext are not
        // captured by this action.
        val cachedAction = remember(onEvent, scope, repository, onClose) {
            DrawerAction(onEvent, scope, onClose, repository, 1)
        }
        @Suppress("UNCHECKED_CAST")
        val onActionClick = cachedAction as () -> Unit
        Widgets.drawerItem(2131165384, actionLabel, true, onActionClick)
        Spacer(with(columnScope) { root.weight(1f, true) })
        // The label text is a fixed literal, not read from resources like the other strings here.
        Widgets.label(
            root.fillMaxWidth(1.0f),
            "v1.1.1",
            false,
            0,
            3,
        )
        Spacer(root.height(16.dp))
}
}
