package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// The app's text styles. A maxLines of 0 means no limit.

/** A title, bold unless bold is false; singleLine keeps it to one line. */
@Composable
fun TitleText(
    text: String,
    maxLines: Int = 0,
    color: Color = Color.Unspecified,
    modifier: Modifier? = null,
    textAlign: TextAlign? = null,
    bold: Boolean = true,
    singleLine: Boolean = false,
) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = color,
        fontSize = 22.sp,
        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
        textAlign = textAlign,
        maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A paragraph of description, optionally bold, between minLines and maxLines lines. */
@Composable
fun DescriptionText(
    modifier: Modifier = Modifier,
    text: String,
    isBold: Boolean = false,
    maxLines: Int = 0,
    minLines: Int = 0,
    color: Color = Color.Unspecified,
    fontSize: TextUnit? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize ?: 15.sp,
        fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A tappable link; the caller's modifier carries the click. */
@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 0,
    minLines: Int = 0,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        textDecoration = textDecoration,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
    )
}

/** Body text of cards, rows and sheets: a DescriptionText that is never bold. */
@Composable
fun BodyText(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 0,
    color: Color = Color.Unspecified,
) {
    DescriptionText(modifier = modifier, text = text, maxLines = maxLines, color = color)
}

/** A bold heading of a card or form, smaller than TitleText. */
@Composable
fun HeadingText(
    modifier: Modifier? = null,
    text: String,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = color,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        textAlign = textAlign,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
