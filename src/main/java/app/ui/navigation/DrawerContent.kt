package app.ui.navigation

import actions.DrawerAction
import android.content.Context
import androidx.compose.foundation.layout.c_2
import graphics.Colors
import graphics.Shapes
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.Spacing
import material.DrawerController
import material.IconViews
import material.SnackbarQueue
import app.nav.AppNavigator
import node.NodeOps
import painters.Painters
import runtime.Remembered
import runtime.Updater
import shape.CornerShapes
import strings.Strings
import ui.Alignments
import ui.ModifierRoot
import ui.Modifiers
import util.NodeUpdates
import widgets.Widgets

/**
 * Drawer body called with a column scope, the composer and a change mask. Every constructor value
 * is captured by the click actions built below, so each one also appears in their rebuild checks.
 */
class DrawerContent @JvmOverloads constructor(
    @JvmField val onEvent: (String) -> Unit,
    @JvmField val scope: M6.w_2,
    @JvmField val repository: DrawerController,
    @JvmField val onClose: () -> Unit,
    @JvmField val navigator: AppNavigator,
    @JvmField val appContext: Context,
    @JvmField val settings: SnackbarQueue,
    @JvmField val sessionId: String,
) : (A.z_2, T.o_2, Int) -> Unit {

override fun invoke(columnScope: A.z_2, composer: T.o_2, changed: Int) {
    var changed = changed
    // When bits 1–2 (mask 6) are clear, the scope's state is folded in as 4 or 2. For example,
    // changed = 0 becomes 4 or 2 here.
    if ((changed and 6) == 0) {
        changed = changed or (if (composer.h(columnScope)) 4 else 2)
    }
    // Skip only when the inputs are unchanged and the composer allows skipping
    if (((changed and 19) != 18 || !composer.C())) {
        val horizontalAlignment = Alignments.CENTER_HORIZONTALLY
        val verticalArrangement = Arrangements.CENTER
        val root = ModifierRoot.INSTANCE
        val headerModifier = androidx.compose.foundation.a_2.a(
            c_2.i(c_2.g(root, 1.0f), 280f),
            Widgets.colorRes(2131034217, composer),
            Shapes.RECT
        )
        // Header column node
        val columnPolicy = Columns.measurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
        // Key hash and locals are read before the node is opened, then written into it after the
        // node branch.
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnModifier = Modifiers.materialize(composer, headerModifier)
        val nodeFactory = NodeOps.CONSTRUCTOR
        composer.b0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.l0()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        Updater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocals = NodeOps.SET_LOCALS
        Updater.set(setLocals, composer, columnLocals)
        val setKeyHash = NodeOps.SET_KEY_HASH
        // The key hash is written only on the O branch or when the stored value differs, not on
        // every pass.
        if (composer.O || composer.M() != columnKeyHash) {
            NodeUpdates.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        Updater.set(setModifier, composer, columnModifier)
        val smallGap = 20f
        Spacing.spacer(composer, c_2.i(root, smallGap))
        // Icon box node
        val boxAlignment = Alignments.CENTER
        val boxSize = c_2.q(root, 100f)
        val boxColor = Widgets.colorRes(2131034157, composer)
        val largeGap = 30f
        // largeGap is both the box corner radius and the gap after the title, so changing it moves
        // both.
        val boxModifier = androidx.compose.foundation.a_2.a(boxSize, boxColor, CornerShapes.rounded(largeGap))
        val boxPolicy = Boxes.measurePolicy(boxAlignment, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.n()
        val boxNodeModifier = Modifiers.materialize(composer, boxModifier)
        composer.b0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.l0()
        }
        Updater.set(setMeasurePolicy, composer, boxPolicy)
        Updater.set(setLocals, composer, boxLocals)
        if (composer.O || composer.M() != boxKeyHash) {
            NodeUpdates.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        Updater.set(setModifier, composer, boxNodeModifier)
        val iconModifier = c_2.e(0.8f)
        IconViews.icon(
            Painters.fromResource(2131165365, composer),
            null,
            iconModifier,
            Colors.ICON_TINT,
            composer,
            3504,
            0
        )
        // Paired with the b0 call before the box, so the spacer and title below belong to the
        // header column and not to the box.
        composer.q(true)
        Spacing.spacer(composer, c_2.i(root, smallGap))
        Widgets.title(
            null,
            Strings.fromResource(2131755168, composer),
            3,
            Widgets.colorRes(2131034157, composer),
            null,
            composer,
            0,
            37
        )
        composer.q(true)
        Spacing.spacer(composer, c_2.i(root, largeGap))
        // This X call is paired with the q(false) after the loop, and the X inside the loop with
        // the q(false) before drawerItem. Adding an early exit in between breaks that pairing.
        composer.X(1153265590)
        // Drawer entries as (icon, label) resource pairs
        listOf(
            Pair(2131165407, 2131755423),
            Pair(2131165396, 2131755248),
            Pair(2131165417, 2131755462)
        ).forEach { item ->
            val iconRes = item.first
            val labelRes = item.second
            val label = Strings.fromResource(labelRes, composer)
            composer.X(-1501956914)
            // labelRes is part of the check because it differs per entry, so each entry keeps its
            // own action. Every captured input is listed, so a change in any of them rebuilds the
            // action.
            val invalid = composer.j(scope) or
                    composer.h(repository) or
                    composer.f(labelRes) or
                    composer.h(onEvent) or
                    composer.j(navigator) or
                    composer.j(appContext) or
                    composer.h(settings) or
                    composer.h(sessionId)
            var cached = composer.M()
            // An EMPTY slot also forces creation, even when no input reported a change.
            if (invalid || cached === Remembered.EMPTY) {
                cached = DrawerItemAction(
                    scope,
                    labelRes,
                    onEvent,
                    navigator,
                    appContext,
                    repository,
                    settings,
                    sessionId
                )
                composer.i0(cached)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = cached as () -> Unit
            composer.q(false)
            Widgets.drawerItem(iconRes, label, false, onClick, composer, 0, 4)
        }
        composer.q(false)
        val actionLabel = Strings.fromResource(2131755207, composer)
        composer.X(1153334969)
        // Only the four values DrawerAction captures are checked. navigator and appContext are not
        // captured by this action.
        val invalid = composer.h(onEvent) or composer.j(scope) or composer.h(repository) or composer.h(onClose)
        var cachedAction = composer.M()
        if (invalid || cachedAction === Remembered.EMPTY) {
            cachedAction = DrawerAction(onEvent, scope, onClose, repository, 1)
            composer.i0(cachedAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onActionClick = cachedAction as () -> Unit
        composer.q(false)
        Widgets.drawerItem(2131165384, actionLabel, true, onActionClick, composer, 384, 0)
        Spacing.spacer(composer, columnScope.a(true))
        // The label text is a fixed literal, not read from resources like the other strings here.
        Widgets.label(
            c_2.g(root, 1.0f),
            "v1.1.1",
            false,
            0,
            3,
            0L,
            null,
            composer,
            6,
            444
        )
        Spacing.spacer(composer, c_2.i(root, 16f))
        return
    }
    composer.S()
}
}
