/*
 * Wraps the app's text and field widgets for the drawer and the bank and template screens, so
 * callers can pass null where the wrapped widget needs a value. Each wrapper forwards its
 * arguments, turning a null modifier into Modifier and a null text into an empty string wherever
 * the wrapped call takes no null. title and sectionTitle make the same call, and inputField is
 * textField under another name.
 */
package widgets

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import app.widgets.AppTextField
import app.widgets.FormValueHelpers

/**
 * The drawer's and the bank/template screens' widgets. Texts and fields draw FormValueHelpers'
 * texts and AppTextField; textAlign, maxLines and style read as in FormValueHelpers.
 */
object Widgets {

    /** One drawer entry: icon, label, click. */
    @Composable
    fun drawerItem(iconRes: Int, label: String, selected: Boolean = false, onClick: () -> Unit) {
        // The icon has no content description, so the label alone describes the item; no item
        // shows as selected unless the caller passes true.
        NavigationDrawerItem(
            label = { Text(label) },
            selected = selected,
            onClick = onClick,
            icon = { Icon(painterResource(iconRes), contentDescription = null) },
        )
    }

    @Composable
    fun title(
        modifier: Modifier? = null,
        text: String,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        FormValueHelpers.plainText(modifier, text, textAlign, color, style)
    }

    /**
     * Identical to title, so a change to how section titles look has to be made here or at their
     * call sites, not in title.
     */
    @Composable
    fun sectionTitle(
        modifier: Modifier? = null,
        text: String,
        textAlign: Int = 0,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
    ) {
        FormValueHelpers.plainText(modifier, text, textAlign, color, style)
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
        // A maxLines of 0 is passed on as it is; what that value means is decided by
        // FormValueHelpers.text.
        FormValueHelpers.text(modifier, text, bold, maxLines, textAlign, color, style)
    }

    /** A text field: label, prefix, placeholder, a length limit and an error line. */
    @Composable
    fun textField(
        value: String?,
        onValueChange: (String) -> Unit,
        modifier: Modifier? = null,
        label: String? = null,
        maxLength: Int = 0,
        prefix: String? = null,
        placeholder: String? = null,
        maxLines: Int = 1,
        isError: Boolean = false,
        errorText: String? = null,
    ) {
        // A null value shows as an empty field. The first edit hands onValueChange a String, so
        // from then on the caller's state is no longer null.
        AppTextField(
            value = value ?: "",
            onValueChange = onValueChange,
            modifier = modifier ?: Modifier,
            label = label,
            placeholder = placeholder,
            prefix = prefix,
            isError = isError,
            errorText = errorText,
            maxLength = maxLength,
            maxLines = maxLines,
        )
    }

    @Composable
    fun inputField(
        value: String?,
        onValueChange: (String) -> Unit,
        modifier: Modifier? = null,
        label: String? = null,
        maxLength: Int = 0,
        prefix: String? = null,
        placeholder: String? = null,
        maxLines: Int = 1,
        isError: Boolean = false,
        errorText: String? = null,
    ) {
        // Passes arguments by position in textField's parameter order; label, prefix and
        // placeholder are all String?, so swapping any two here would still compile.
        textField(value, onValueChange, modifier, label, maxLength, prefix, placeholder, maxLines, isError, errorText)
    }

    /** A title being edited in a top bar; Done (key or check button) calls onDone. */
    @Composable
    fun editableTitle(modifier: Modifier? = null, title: String?, onTitleChange: (String) -> Unit, onDone: () -> Unit) {
        // singleLine makes Enter act as the Done action rather than add a line. Both Done paths,
        // the key and the check button, call the same onDone and leave the text to the caller.
        TextField(
            value = title ?: "",
            onValueChange = onTitleChange,
            modifier = modifier ?: Modifier,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            trailingIcon = {
                IconButton(onClick = onDone) { Icon(Icons.Default.Check, contentDescription = null) }
            },
        )
    }
}
