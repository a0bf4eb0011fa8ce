/*
 * Gives the form screens one object of text, text-field and State helpers, reachable under several
 * names. Most text members forward to the private kitText, which maps the int textAlign through
 * align, treats a maxLines of 0 or below as no limit, uses Modifier for a null modifier and
 * LocalTextStyle.current for a null style. The text-field members all draw AppTextField and differ
 * only in which of its options they pass on. isChecked and isEnabled cast a State's value, so the
 * State must hold a Boolean. The object keeps no state between calls.
 */
package app.widgets

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components.BodyText as ComponentBodyText
import app.ui.components.HeadingText as ComponentHeadingText
import app.ui.components.TitleText as ComponentTitleText

/**
 * The form screens' text, field and state helpers. Also imported as AppUi, CommonUi, M3 and
 * FormComponents (import aliases).
 *
 * The members with a nullable modifier keep the order of the decompiled callers: a textAlign of
 * 0 means none, otherwise 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End; a maxLines of 0
 * means no limit; a null style means the current text style.
 */
object FormValueHelpers {

    /** A colour resource of the app's palette. */
    @Composable
    fun colorRes(id: Int): Color = androidx.compose.ui.res.colorResource(id)

    /** A dialog's title. */
    @Composable
    fun Title(label: String, color: Color = Color.Unspecified) {
        // Only text and color are passed by name, so every other option takes the component's own
        // default.
        ComponentTitleText(text = label, color = color)
    }

    /** A row's or sheet's title; not bold unless bold is true. */
    @Composable
    fun TitleText(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        bold: Boolean = false,
        singleLine: Boolean = false,
        maxLines: Int = 0,
    ) {
        // Arguments go by position in the component's order, not this function's. bold and
        // singleLine are both Boolean, so swapping them in this list would still compile but
        // change the output.
        ComponentTitleText(text, maxLines, color, modifier, textAlign, bold, singleLine)
    }

    /** Body text of rows and sheets. */
    @Composable
    fun BodyText(
        modifier: Modifier = Modifier,
        text: String,
        maxLines: Int = 0,
        color: Color = Color.Unspecified,
    ) {
        // maxLines is passed through unchanged, so this overload has no kitText-style conversion
        // of 0.
        ComponentBodyText(modifier, text, maxLines, color)
    }

    /** A dialog's message. */
    @Composable
    fun BodyText(label: String, color: Color = Color.Unspecified) {
        // A positional call such as BodyText("x") resolves here, because the other overload takes
        // a Modifier first.
        ComponentBodyText(text = label, color = color)
    }

    /** A card's or form's heading (FormComponents.HeadingText). */
    @Composable
    fun HeadingText(
        modifier: Modifier? = null,
        text: String,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        // The int alignment is converted here, so 0 or any code outside 1..6 reaches the component
        // as a null TextAlign.
        ComponentHeadingText(modifier, text, color, align(textAlign))
    }

    /** Text with a bold flag (also label, formText, Text, FormText, renderText). */
    @Composable
    fun text(
        modifier: Modifier? = null,
        text: String,
        bold: Boolean = false,
        maxLines: Int = 0,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        // Identical to label, formText, Text, FormText and renderText; all six forward every
        // argument to kitText unchanged.
        kitText(modifier, text, bold, maxLines, textAlign, color, style)
    }

    @Composable
    fun label(
        modifier: Modifier? = null,
        text: String,
        bold: Boolean = false,
        maxLines: Int = 0,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        kitText(modifier, text, bold, maxLines, textAlign, color, style)
    }

    @Composable
    fun formText(
        modifier: Modifier? = null,
        text: String,
        bold: Boolean = false,
        maxLines: Int = 0,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        kitText(modifier, text, bold, maxLines, textAlign, color, style)
    }

    @Composable
    fun Text(
        modifier: Modifier? = null,
        text: String,
        bold: Boolean = false,
        maxLines: Int = 0,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        kitText(modifier, text, bold, maxLines, textAlign, color, style)
    }

    @Composable
    fun FormText(
        modifier: Modifier? = null,
        text: String,
        bold: Boolean = false,
        maxLines: Int = 0,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        kitText(modifier, text, bold, maxLines, textAlign, color, style)
    }

    @Composable
    fun renderText(
        modifier: Modifier? = null,
        text: String,
        bold: Boolean = false,
        maxLines: Int = 0,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        kitText(modifier, text, bold, maxLines, textAlign, color, style)
    }

    /** Text with a line limit (also coloredText, optionRow, FormLabel). */
    @Composable
    fun simpleText(
        modifier: Modifier? = null,
        text: String,
        maxLines: Int = 0,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        // bold is fixed to false, so the text keeps the weight of its style; the same holds for
        // coloredText, optionRow, FormLabel and plainText.
        kitText(modifier, text, false, maxLines, textAlign, color, style)
    }

    @Composable
    fun coloredText(
        modifier: Modifier? = null,
        text: String,
        maxLines: Int = 0,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        kitText(modifier, text, false, maxLines, textAlign, color, style)
    }

    /** One option of a sheet; the caller's modifier carries the click. */
    @Composable
    fun optionRow(
        modifier: Modifier? = null,
        text: String,
        maxLines: Int = 0,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        // No click is added here; without a clickable modifier from the caller, the row does
        // nothing when tapped.
        kitText(modifier, text, false, maxLines, textAlign, color, style)
    }

    @Composable
    fun FormLabel(
        modifier: Modifier? = null,
        text: String,
        maxLines: Int = 0,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        kitText(modifier, text, false, maxLines, textAlign, color, style)
    }

    /** Text with an alignment only. */
    @Composable
    fun plainText(
        modifier: Modifier? = null,
        text: String,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        // maxLines is fixed to 0, which kitText turns into no line limit.
        kitText(modifier, text, false, 0, textAlign, color, style)
    }

    /** The form's text field (FormComponents.FormTextField too). */
    @Composable
    fun FormTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        label: String? = null,
        enabled: Boolean = true,
        maxLength: Int = 0,
        maxLines: Int = 1,
        isError: Boolean = false,
        errorText: String? = null,
    ) {
        // No placeholder or supporting text is passed, so the line under the field appears only
        // when isError is true and errorText is not null.
        AppTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = label,
            isError = isError,
            errorText = errorText,
            maxLength = maxLength,
            maxLines = maxLines,
            enabled = enabled,
        )
    }

    /** A sheet's text field (CommonUi.InputField). */
    @Composable
    fun InputField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        label: String? = null,
        maxLength: Int = 0,
        placeholder: String? = null,
        enabled: Boolean = true,
        supportingText: String? = null,
        isError: Boolean = false,
    ) {
        // No errorText is passed, so while isError the field turns red but still shows
        // supportingText.
        AppTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = label,
            placeholder = placeholder,
            supportingText = supportingText,
            maxLength = maxLength,
            enabled = enabled,
            isError = isError,
        )
    }

    /** A text field with an error line (M3.Input). */
    @Composable
    fun Input(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        hint: String? = null,
        isError: Boolean = false,
        errorText: String? = null,
    ) {
        // hint becomes the floating label, not a placeholder. maxLength and maxLines keep
        // AppTextField's defaults of 0 and 1, giving an unlimited length on a single line.
        AppTextField(value, onValueChange, modifier, label = hint, isError = isError, errorText = errorText)
    }

    /** A check box's or toggle's state. */
    fun isChecked(state: State<*>): Boolean = state.value as Boolean

    /**
     * Throws if the State holds null or a non-Boolean value, as isChecked does.
     */
    fun isEnabled(state: State<*>): Boolean = state.value as Boolean

    /**
     * Works for any Number; for example, a State holding the Int 3 gives 3.0.
     */
    fun toDouble(state: State<Number>): Double = state.value.toDouble()

    /** The TextAlign of a decompiled caller's int (0 = none). */
    fun align(code: Int): TextAlign? = when (code) {
        // Left and Right stay fixed, while Start (5) and End (6) follow the layout direction, so
        // under right-to-left text 5 aligns right. For example, a code of 3 gives Center and a
        // code of 7 gives null.
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }
}

/**
 * Shared body of the kitText-based members. A null fontWeight lets the style's own weight apply
 * when bold is false.
 */
@Composable
private fun kitText(
    modifier: Modifier?,
    text: String,
    bold: Boolean,
    maxLines: Int,
    textAlign: Int,
    color: Color,
    style: TextStyle?,
) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = color,
        fontWeight = if (bold) FontWeight.Bold else null,
        textAlign = FormValueHelpers.align(textAlign),
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
        style = style ?: LocalTextStyle.current,
    )
}
