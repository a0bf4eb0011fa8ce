package app.widgets

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's outlined text field. A maxLength above 0 drops any edit that would make the text
 * longer; a maxLines of 0 means no limit. While isError, errorText replaces supportingText.
 * editable = false makes it read-only (e.g. a dropdown's anchor).
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    prefix: String? = null,
    suffix: String? = null,
    supportingText: String? = null,
    isError: Boolean = false,
    errorText: String? = null,
    maxLength: Int = 0,
    maxLines: Int = 1,
    enabled: Boolean = true,
    editable: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    val support = if (isError && errorText != null) errorText else supportingText
    OutlinedTextField(
        value = value,
        onValueChange = { if (maxLength <= 0 || it.length <= maxLength) onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        readOnly = !editable,
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        trailingIcon = trailingIcon,
        prefix = prefix?.let { { Text(it) } },
        suffix = suffix?.let { { Text(it) } },
        supportingText = support?.let { { Text(it) } },
        isError = isError,
        singleLine = maxLines == 1,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
    )
}
