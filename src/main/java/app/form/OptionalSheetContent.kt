package app.form

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Shows an icon button only while text is non-empty, and an empty string draws nothing. A null
 * text throws on length().
 * (A search field's trailing clear button: a click sends "" to onDismiss.)
 */
class OptionalSheetContent(val kind: Int, val text: String, val onDismiss: (String) -> Unit) {

    @Composable
    operator fun invoke() {
        if (text.length > 0) {
            // The click handler sends "" to onDismiss through VisibilityCallback kind
            // 0 (kind 1 in the other branch).
            // This kind differs from kind 0 only in its group key, the callback kind and
            // the icon.
            IconButton(onClick = { onDismiss("") }) {
                if (kind == 0) IconContent.CloseSearchIcon() else IconContent.CloseSearchButton()
            }
        }
    }
}
