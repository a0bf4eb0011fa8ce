package app.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.components.DescriptionText
import app.ui.components.TitleText

// Small text composables of lists, buttons and empty states. The titles and paragraphs among them
// draw app.ui.components' TitleText and DescriptionText.

/** A small caption, e.g. "Client:" before its value, or a button's label. */
@Composable
fun LabelText(modifier: Modifier = Modifier, text: String, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, color = color, fontSize = 13.sp, maxLines = 1)
}

/** A plain one-line text, e.g. a button's label that does not scroll. */
@Composable
fun PlainText(modifier: Modifier = Modifier, text: String, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, color = color, fontSize = 14.sp, maxLines = 1)
}

/** A value beside its LabelText, bold when isBold. */
@Composable
fun ValueText(
    modifier: Modifier = Modifier,
    text: String,
    isBold: Boolean = false,
    color: Color = Color.Unspecified,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
    )
}

/** The paragraph under an empty state's title. */
@Composable
fun SubtitleText(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 0,
    color: Color = Color.Unspecified,
) {
    DescriptionText(modifier = modifier, text = text, maxLines = maxLines, color = color)
}

/** An empty state's title. */
@Composable
fun HeadlineText(modifier: Modifier = Modifier, text: String, color: Color = Color.Unspecified) {
    TitleText(text = text, color = color, modifier = modifier)
}

/** A sheet's title. */
@Composable
fun TextH3(text: String, modifier: Modifier = Modifier) {
    TitleText(text = text, modifier = modifier)
}
