/*
 * Supplies a composable content lambda chosen by mode. In mode 0 it shows an ActionPanel with two
 * remembered CallbackAction handlers, and the companion keeps one shared instance per mode.
 */
package app.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.CallbackAction
import app.panel.ActionPanel
import kotlin.jvm.functions.Function3

class VisibilityContent(val mode: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        when (mode) {
            0 -> {
                val modifier = A.e_2.f(Modifier)
                // Each action is remembered separately, so they are two distinct objects that
                // persist across recompositions.
                val firstAction = remember { CallbackAction(3) }
                val secondAction = remember { CallbackAction(3) }
                ActionPanel(modifier, firstAction, secondAction)
            }
        }
    }

    companion object {
        val ANIMATED_VISIBILITY_CONTENT = VisibilityContent(0)
        val STATE_FLOW_CONTENT = VisibilityContent(1)
    }
}
