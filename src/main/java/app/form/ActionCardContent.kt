/*
 * Builds a card body as a composable lambda over ColumnScope. The body is a centred, full-width
 * column with a title, a list capped at 60% of the available height, and a button. The list and
 * the button share expandedState, and the button reads its value only when it is tapped.
 */
package app.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton as LabelledButtonWithColors
import app.widgets.FormValueHelpers

fun actionCardContent(
    viewModel: List<*>,
    expandedState: MutableState<Any?>,
    tint: Long,
    onAction: (Any?) -> Unit
): @Composable ColumnScope.() -> Unit = {
    val space = 10.dp
    Column(
        modifier = Modifier.fillMaxWidth(1.0f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(space))
        FormValueHelpers.Title(label = stringResource(2131755155))
        Spacer(Modifier.height(20.dp))
        // Tapping a format row stores it in expandedState; the rows ripple in the tint.
        LazyColumn(
            modifier = Modifier.wrapContentWidth().fillMaxHeight(0.6f),
        ) {
            // The builder receives a new ArrayList copied from viewModel, so it never holds the
            // caller's list itself. The trailing 1 is passed through unchanged.
            LazyListBuilder(ArrayList(viewModel), expandedState, tint, 1).invoke(this)
        }
        // The button spans 90% of the width and has the same 10dp above and below as the top
        // spacer. onClick reads expandedState.value at tap time, so onAction gets whatever was
        // last stored there, which may be null.
        LabelledButtonWithColors(
            modifier = Modifier.fillMaxWidth(0.9f).padding(top = space, bottom = space),
            text = stringResource(2131755165),
            color = colorResource(2131034157),
            onClick = { onAction(expandedState.value) }
        )
    }
}
