/*
 * Draws a button's label in a row, in the given color, and chooses by kind between a LabelText
 * that scrolls as a marquee when the text overflows and a static PlainText.
 */
package app.form

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.widgets.LabelText
import app.widgets.PlainText
import kotlin.jvm.functions.Function3

/**
 * kind picks the branch in invoke: 0 and 2 give the scrolling LabelText, while 1 and every other
 * value give PlainText.
 */
class ButtonLabelContent(
    val label: String,
    val textColor: Long,
    val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(containerScope: RowScope, composer: Composer, flags: Int) {

        when (kind) {
            0 -> {
                // Int.MAX_VALUE iterations keeps the marquee repeating for as long as the label
                // stays on screen.
                LabelText(
                    modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                    text = label,
                    color = textColor,
                )
            }

            1 -> {
                PlainText(
                    text = label,
                    color = textColor,
                )
            }

            2 -> {
                LabelText(
                    modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                    text = label,
                    color = textColor,
                )

            }

            else -> {
                PlainText(
                    text = label,
                    color = textColor,
                )
            }
        }
    }
}
