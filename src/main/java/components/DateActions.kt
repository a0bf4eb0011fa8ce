package components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.work.ActionRunnable
import com.lorririo.invoicemaker.R
import java.time.LocalDate

/** The date dialog's confirm button: ActionRunnable case 2 hands the picked day to [onDateSelected], then the dialog closes. */
class DateConfirmAction(
    private val onDateSelected: (LocalDate) -> Unit,
    private val onDismiss: () -> Unit,
    private val selectedState: MutableState<LocalDate?>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        TextButton({ ActionRunnable(onDateSelected, onDismiss, selectedState, 2)() }) { Text(stringResource(R.string.done)) }
    }
}

/** The date dialog's cancel button. */
class DateDismissAction(private val onDismiss: () -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke() {
        TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
    }
}
