/*
 * Keeps a label, text and error states, a click action, a maximum value and a Double change
 * callback. On invoke it draws DiscountCardContent with them inside a full-width white card with
 * 10-dp corners.
 */
package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorririo.invoicemaker.R

// Card hosting the labelled text field content
class LabeledTextField(
    val label: String,
    val textState: MutableState<String>,
    val errorState: MutableState<Boolean>,
    val onClick: () -> Unit,
    val maxValue: Double,
    val onValueChange: (Double) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Card(
            Modifier.fillMaxWidth(1.0f), RoundedCornerShape(10.dp),
            CardDefaults.cardColors(containerColor = colorResource(R.color.google_white)),
        ) {
            // The fields are passed in their declaration order; maxValue and onValueChange are
            // only forwarded, never read here.
            DiscountCardContent(label, textState, errorState, onClick, maxValue, onValueChange)
        }
    }
}
