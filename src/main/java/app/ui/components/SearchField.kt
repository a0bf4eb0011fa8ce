/*
 * Shows a single-line TextField whose text is held by the caller: each keystroke goes to
 * onValueChange, and the field shows only what value holds on the next composition.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One-line search box of a top bar; the close button calls onClose. */
@Composable
fun SearchField(
    modifier: Modifier? = null,
    value: String,
    onValueChange: (String) -> Unit,
    onClose: () -> Unit,
) {
    // A null modifier falls back to the empty Modifier.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier ?: Modifier,
        singleLine = true,
        trailingIcon = {
            IconButton(onClick = onClose) { Icon(Icons.Default.Close, contentDescription = null) }
        },
    )
}
