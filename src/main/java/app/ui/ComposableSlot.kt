/*
 * Draws one of a small set of slot bodies chosen by an integer: three icons of differing size and
 * tint, two text labels drawn through FormValueHelpers.renderText, or a thin rounded bar.
 * ComposableLambdas only ever passes 0 to 4, so none of its lambdas reach the bar.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widgets.FormValueHelpers

/**
 * The create-product top bar's slots (ComposableSlot.java drew them in decompiled form). index
 * picks the body, and any other index, including a negative one, renders the wrapper.
 */
@Composable
fun ComposableSlot(index: Int) {
    // Each branch has a fixed body, so the same index always draws the same thing.
    when (index) {
        // The icons differ in tint. Index 0 passes Color.Unspecified, so the icon keeps its own
        // colours. Index 1 follows the surrounding LocalContentColor, and index 2 uses a fixed
        // colour resource.
        0 -> Icon(painterResource(2131165380), null, Modifier.size(20.dp), Color.Unspecified)
        1 -> Icon(painterResource(2131165372), null, Modifier.size(30.dp), LocalContentColor.current)
        2 -> Icon(painterResource(2131165399), null, Modifier.size(24.dp), colorResource(2131034142))
        // Indices 3 and 4 share one text style and differ only in the string resource they load.
        3 -> FormValueHelpers.renderText(text = stringResource(2131755193))
        4 -> FormValueHelpers.renderText(text = stringResource(2131755159))
        else -> Box(
            Modifier.padding(8.dp).width(50.dp).height(5.dp).clip(RoundedCornerShape(50.dp))
                .background(colorResource(2131034145), RectangleShape)
        )
    }
}
