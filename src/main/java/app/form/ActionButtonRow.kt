/*
 * Draws a full-width rounded card whose content comes from variantCardContent, given the cancel
 * and confirm handlers and a narrowed kind.
 */
package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

class ActionButtonRow(
    val onCancel: () -> Unit,
    val onConfirm: () -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        Card(
            Modifier.fillMaxWidth(1.0f), RoundedCornerShape(10.dp),
            CardDefaults.cardColors(containerColor = colorResource(2131034141)),
        ) {
            // Kinds 0 and 1 pass through unchanged; any other value, such as 5 or -1, becomes 2.
            variantCardContent(onCancel, onConfirm, if (kind == 0 || kind == 1) kind else 2)()
        }
    }
}
