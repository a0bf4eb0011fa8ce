/*
 * Draws one of nine small composable pieces, chosen by kind when an instance is invoked. Kind 0 is
 * a 24 dp icon, kinds 1 to 3 are each a label built from a string resource, kind 4 is a 30 dp
 * tinted icon, and kinds 5 to 8 all draw the same rounded bar.
 */
package app.invoice.estimate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widgets.FormValueHelpers

class ComposableIconContent(val kind: Int) {
    companion object {
        /**
         * Shared instances, one per kind. The class holds no state besides kind, so one instance
         * can be reused in any composition.
         */
        @JvmField val ICON = ComposableIconContent(0)
        @JvmField val FIRST_TEXT = ComposableIconContent(1)
        @JvmField val SECOND_TEXT = ComposableIconContent(2)
        @JvmField val THIRD_TEXT = ComposableIconContent(3)
        @JvmField val TINTED_ICON = ComposableIconContent(4)
        @JvmField val FIRST_DOT = ComposableIconContent(5)
        @JvmField val SECOND_DOT = ComposableIconContent(6)
        @JvmField val THIRD_DOT = ComposableIconContent(7)
        @JvmField val FOURTH_DOT = ComposableIconContent(8)
    }

    /**
     * Reads resources and emits UI, so it can only be called from within a composition.
     */
    @Composable
    operator fun invoke() {
        // Any kind outside 0 to 4 falls to the else branch and draws the bar. This covers the four
        // dot instances and any other number given to the constructor.
        when (kind) {
            0 -> Icon(painterResource(2131165399), null, Modifier.size(24.dp))
            1 -> FormValueHelpers.label(null, stringResource(2131755144))
            2 -> FormValueHelpers.label(null, stringResource(2131755175))
            3 -> FormValueHelpers.label(null, stringResource(2131755159))
            // Unlike kind 0, this icon is tinted with a colour resource and drawn at 30 dp.
            4 -> Icon(painterResource(2131165364), null, Modifier.size(30.dp), colorResource(2131034142))
            else -> Box(
                Modifier.padding(8.dp).width(50.dp).height(5.dp).clip(RoundedCornerShape(50))
                    .background(colorResource(2131034145), RectangleShape)
            )
        }
    }
}
