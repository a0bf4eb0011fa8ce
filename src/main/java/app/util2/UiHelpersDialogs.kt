/*
 * Each composable draws its dialog only while show is true and calls onVisible on every
 * composition of that branch. Editable fields live in remembered MutableState objects seeded from
 * the parameters when the branch is first entered. The Dialog or Material 3 DatePickerDialog gets
 * onGone as its dismiss request, while onDismiss and the done callbacks go to content lambdas that
 * are built from these states and then invoked at once. Leaving the show branch drops the
 * remembered states, so the next show starts again from the current parameters.
 */
package app.util2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog as DatePickerDialogM3
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.Dialog
import java.time.LocalDate
import components.DateConfirmAction
import components.DateDismissAction
import app.form.ScreenContentLambda as DatePickerContent
import app.form.ActionButtonRow as ConfirmContent
import app.form.LabeledTextField as AmountInputContent
import app.form.DialogContent as TextInputContent

// The editor's dialogs: the amount (advance paid), the date picker, the shipping amount, the tax
// (name and rate), and the delete and leave confirms. The others moved on unchanged to UiHelpersDialogsUnjoined.kt.

@Composable
fun AmountInputDialog(
    show: Boolean,
    currencyIso: String,
    value: String?,
    amount: Double,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onDone: (Double) -> Unit,
) {
    // onVisible runs on each recomposition while show stays true, not just once, so the callback
    // can be called many times per opening.
    if (show) {
        onVisible()
        // remember keeps the first value; a later change to value while the dialog is open does
        // not reset the text, and a null value starts as an empty string.
        val textState = remember { mutableStateOf(value.orEmpty()) }
        val errorState = remember { mutableStateOf(false) }
        Dialog(onGone) {
            // The same textState and errorState objects are handed to the content on every
            // recomposition, and the returned lambda is invoked right away.
            AmountInputContent(currencyIso, textState, errorState, onDismiss, amount, onDone)()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
    show: Boolean,
    date: LocalDate?,
    date1: LocalDate?,
    date2: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
    onVisible: () -> Unit,
    onGone: () -> Unit,
) {
    if (show) {
        onVisible()
        // selectedState starts at date, which may be null, and the same object is shared by the
        // confirm action and the picker content.
        val selectedState = remember { mutableStateOf(date) }
        val modifier = Modifier.fillMaxWidth(0.9f)
        val colors = DatePickerDefaults.colors(containerColor = colorResource(2131034141))
        // Arguments are positional: onGone is the dismiss request, then the confirm button, the
        // modifier and the dismiss button; onDismiss reaches only the two action lambdas.
        DatePickerDialogM3(
            onGone,
            { DateConfirmAction(onDateSelected, onDismiss, selectedState, 1)() },
            modifier,
            { DateDismissAction(onDismiss, 1)() },
            colors = colors,
        ) {
            DatePickerContent(date, date1, date2, selectedState, 0)()
        }
    }
}

@Composable
fun TextInputDialog(
    show: Boolean,
    currencyIso: String,
    text: String?,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onDone: (Double) -> Unit,
) {
    if (show) {
        onVisible()
        // The text is kept as given, so a null text stays null in the state rather than becoming
        // an empty string.
        val inputState = remember { mutableStateOf(text) }
        Dialog(onGone) {
            TextInputContent(currencyIso, inputState, onDismiss, onDone)()
        }
    }
}

@Composable
fun TwoFieldDialog(
    show: Boolean,
    first: String?,
    second: String?,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onDone: (String, String) -> Unit,
) {
    if (show) {
        onVisible()
        // Both fields are seeded once from first and second and may hold null.
        val firstState = remember { mutableStateOf(first) }
        val secondState = remember { mutableStateOf(second) }
        Dialog(onGone) {
            TextInputContent(firstState, secondState, onDismiss, onDone)()
        }
    }
}

@Composable
fun ExitConfirmDialog(
    show: Boolean,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onConfirmExit: () -> Unit,
) {
    // Differs from EnableToggleDialog only in the last content argument, 0 here and 1 there, and
    // in which callback is passed as the confirm action.
    if (show) {
        onVisible()
        Dialog(onGone) {
            ConfirmContent(onDismiss, onConfirmExit, 0)()
        }
    }
}


@Composable
fun EnableToggleDialog(
    show: Boolean,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onEnable: () -> Unit,
) {
    if (show) {
        onVisible()
        Dialog(onGone) {
            ConfirmContent(onDismiss, onEnable, 1)()
        }
    }
}
