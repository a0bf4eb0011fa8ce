package callbacks

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.material3.SnackbarData

/** A part of the snackbar bar: kind 0 the action button (when the message has one), else the text. */
class SnackbarPart(val data: SnackbarData, val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> data.visuals.actionLabel?.let { label ->
                TextButton(onClick = { data.performAction() }) { Text(label) }
            }
            else -> Text(data.visuals.message)
        }
    }
}
