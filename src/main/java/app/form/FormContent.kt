package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.lorririo.invoicemaker.R

// Card wrapping the form content
/**
 * Stores the eight values as given. None is checked for null here, and all are forwarded in
 * this order to AdCardContent.
 * (The exit dialog's card: the dialogs of app/util2/UiHelpers.kt call it as ToggleConfirmContent.)
 */
@Composable
fun FormContent(
    expanded: Boolean,
    state: MutableState<Boolean>,
    checked: Boolean,
    startDate: MutableState<Boolean>,
    endDate: MutableState<Boolean>,
    picker: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(1.0f),
        shape = RoundedCornerShape(10),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.google_white)),
    ) {
        // A new AdCardContent is built on every run that is not skipped. Its constructor takes
        // the same eight values in this order, so keep the two lists in step.
        adCardContent(expanded, state, checked, startDate, endDate, picker, onDismiss, onConfirm)(this)
    }
}
