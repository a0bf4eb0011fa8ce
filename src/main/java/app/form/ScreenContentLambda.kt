/*
 * Stores up to four loosely typed values plus a case number, and draws one of three dialog bodies
 * from them when invoked during composition: a date picker limited to a range, one text field with
 * cancel and confirm buttons, or two text fields with the same buttons. The constructors only
 * store their arguments. What stateHolder, firstValue, secondValue and thirdValue mean depends on
 * caseIndex, and invoke casts them to the types that case expects, so a mismatched argument fails
 * with a ClassCastException at draw time. Text edits go through remembered setters built on the
 * MutableState objects passed in, and each confirm button gets a remembered action built from the
 * confirm callback and those states.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.Buttons
import app.model.CurrencyInfo as CodeLookup
import androidx.compose.runtime.MutableState as MutableValue
import widgets.Widgets
import java.time.LocalDate
import app.form.DateRangeSelectableDates as DateRangeSelectable

/**
 * Composable content lambdas shared by several screens; [caseIndex] selects which one runs.
 */
class ScreenContentLambda {

    /**
     * Only 0, 1 and 2 are drawn; any other value makes invoke throw an IllegalStateException
     * through error.
     */
    val caseIndex: Int
    /**
     * Case 0 expects a MutableState of LocalDate? that receives the picked day; cases 1 and 2
     * expect a MutableState whose value is the first text field's String?.
     */
    val stateHolder: Any?
    val firstValue: Any?
    val secondValue: Any?
    val thirdValue: Any?

    constructor(
        stateHolder: MutableValue<*>?,
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.stateHolder = stateHolder
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.thirdValue = thirdValue
    }

    /**
     * Takes the same arguments as the first constructor, but with stateHolder last and untyped. A
     * call whose first argument is a MutableState resolves to the first constructor because it is
     * more specific; other first arguments resolve here.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        stateHolder: Any?,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.thirdValue = thirdValue
        this.stateHolder = stateHolder
    }

    /**
     * Builds case 1 only: the code is later passed to CodeLookup.find, onCancel becomes
     * secondValue and onConfirm becomes thirdValue.
     */
    constructor(
        code: String?,
        textState: MutableValue<*>?,
        onCancel: Function0<*>?,
        onConfirm: Function1<*, *>?,
    ) {
        this.caseIndex = 1
        this.firstValue = code
        this.stateHolder = textState
        this.secondValue = onCancel
        this.thirdValue = onConfirm
    }

    /**
     * Draws the content of [caseIndex]: kind 0 the date dialog's bounded picker, kind 1 the shipping
     * card (DialogContent kind 0 hosts it), kind 2 the tax card (DialogContent kind 1 hosts it).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                // The date is converted to milliseconds at UTC midnight. For example, epoch day 1
                // gives 24 hours, then 24 * 60 * 60 * 1000 = 86,400,000 ms.
                val dayHours = (firstValue as LocalDate).toEpochDay() * 24
                val sixty = 60L
                val initialMillis: Long? = dayHours * sixty * sixty * 1000
                // Either bound may be null, and null bounds are passed through unchanged to
                // DateRangeSelectable.
                val selectableDates = DateRangeSelectable(secondValue as LocalDate?, thirdValue as LocalDate?)
                // The picker state is remembered with no key, so the initial date and selectable
                // range are read only the first time. A later change to firstValue does not move
                // the picker.
                val pickerState = rememberDatePickerState(initialMillis, initialMillis, selectableDates = selectableDates)
                // Several colour roles below use the same resource, so changing that resource
                // recolours all of them together.
                val pickerTextColor = colorResource(2131034141)
                val pickerSelectionColor = colorResource(2131034148)
                val pickerTodayColor = colorResource(2131034148)
                val pickerHeaderColor = colorResource(2131034148)
                val pickerHighlightColor = colorResource(2131034157)
                val pickerIconColor = colorResource(2131034148)
                DatePicker(
                    pickerState,
                    colors = DatePickerDefaults.colors(
                        containerColor = pickerTextColor, headlineContentColor = pickerHeaderColor,
                        navigationContentColor = pickerIconColor, selectedDayContainerColor = pickerSelectionColor,
                        selectedDayContentColor = pickerHighlightColor, todayContentColor = pickerTodayColor,
                        todayDateBorderColor = pickerTodayColor,
                    ),
                )
                val selectedMillis = pickerState.selectedDateMillis
                // The picked day (UTC days, as initialMillis) goes to the dialog's selected date.
                LaunchedEffect(selectedMillis) {
                    // Dividing by 86,400,000 ms per day turns a UTC-midnight value back into its
                    // epoch day, so 86,400,000 becomes day 1. On first composition the selection
                    // equals initialMillis, which writes firstValue's date into stateHolder. A
                    // null selection leaves the state unchanged.
                    if (selectedMillis != null) (stateHolder as MutableValue<LocalDate?>).value = LocalDate.ofEpochDay(selectedMillis / 86_400_000)
                }
            }

            1 -> {
                val spacing = 16.dp
                // Emit the column layout node.
                Column(Modifier.padding(spacing), Arrangement.spacedBy(spacing)) {
                    Widgets.sectionTitle(null, stringResource(2131755463))
                    Spacer(Modifier.height(10.dp))
                    val fieldModifier = Modifier.fillMaxWidth(1.0f)
                    // A stateHolder that is not a MutableState fails this cast when the card is
                    // drawn.
                    val textState = stateHolder as MutableValue<*>
                    val text = textState.value as String?
                    val entry = CodeLookup.find(firstValue as String?)
                    // When find returns null, the field gets an empty prefix instead of a label.
                    val entryLabel = if (entry != null) entry.label else ""
                    val hint = stringResource(2131755464)
                    // remember has no key here, so the first setter is kept for the life of this
                    // composition, even if a later recomposition supplies a different textState.
                    val onTextChange = remember { StateSetter(textState, 4) }
                    Widgets.inputField(text, onTextChange, fieldModifier, hint, prefix = entryLabel)
                    // Emit the row layout node holding the two buttons.
                    Row(Modifier.fillMaxWidth(1.0f), Arrangement.spacedBy(spacing)) {
                        val cancelModifier = Modifier.weight(0.4f)
                        val cancelText = stringResource(2131755104)
                        // A null onCancel still gives a clickable button; the click simply does
                        // nothing.
                        val onCancel = secondValue as Function0<*>?
                        val onCancelClick = remember(onCancel) { { onCancel?.invoke(); Unit } }
                        Buttons.secondaryButton(cancelModifier, cancelText, onCancelClick)
                        val confirmModifier = Modifier.weight(0.4f)
                        val confirmText = stringResource(2131755165)
                        val confirmColor = colorResource(2131034157)
                        // The confirm action below is rebuilt only when the callback changes.
                        // textState is not a key, so the action keeps the state it was first built
                        // with.
                        val onConfirm = thirdValue as Function1<*, *>?
                        val onConfirmClick = remember(onConfirm) { ValueAction(onConfirm, textState, 2) }
                        Buttons.primaryButton(confirmModifier, confirmText, confirmColor, onConfirmClick)
                    }
                }
            }
            2 -> {
                val spacing = 16.dp
                // Emit the column layout node.
                Column(Modifier.padding(spacing), Arrangement.spacedBy(spacing)) {
                    Widgets.sectionTitle(null, stringResource(2131755481))
                    Spacer(Modifier.height(10.dp))
                    val firstFieldModifier = Modifier.fillMaxWidth(1.0f)
                    // In this case stateHolder holds the first field's text and firstValue holds
                    // the second field's text, unlike case 1, where firstValue is the lookup code.
                    val firstState = stateHolder as MutableValue<*>
                    val firstText = firstState.value as String?
                    val firstHint = stringResource(2131755483)
                    val onFirstChange = remember { StateSetter(firstState, 5) }
                    Widgets.inputField(firstText, onFirstChange, firstFieldModifier, firstHint)
                    val secondFieldModifier = Modifier.fillMaxWidth(1.0f)
                    val secondState = firstValue as MutableValue<*>
                    val secondText = secondState.value as String?
                    val secondPlaceholder = stringResource(2131755412)
                    // The second field's hint reuses the section title's string resource.
                    val secondHint = stringResource(2131755481)
                    val onSecondChange = remember { StateSetter(secondState, 6) }
                    Widgets.inputField(secondText, onSecondChange, secondFieldModifier, secondHint, placeholder = secondPlaceholder)
                    // Emit the row layout node holding the two buttons.
                    Row(Modifier.fillMaxWidth(1.0f), Arrangement.spacedBy(spacing)) {
                        val cancelModifier = Modifier.weight(0.4f)
                        val cancelText = stringResource(2131755104)
                        val onCancel = secondValue as Function0<*>?
                        val onCancelClick = remember(onCancel) { { onCancel?.invoke(); Unit } }
                        Buttons.secondaryButton(cancelModifier, cancelText, onCancelClick)
                        val confirmModifier = Modifier.weight(0.4f)
                        val confirmText = stringResource(2131755165)
                        val confirmColor = colorResource(2131034157)
                        // This callback takes two arguments. Its action is built with the second
                        // field's state ahead of the first's, so any change to either field must
                        // keep that order.
                        val onConfirm = thirdValue as Function2<*, *, *>?
                        val onConfirmClick = remember(onConfirm) { ValueAction(onConfirm, secondState, firstState, 3) }
                        Buttons.primaryButton(confirmModifier, confirmText, confirmColor, onConfirmClick)
                    }
                }
            }
            else -> error("ScreenContentLambda kind $caseIndex waits in ScreenContentLambdaKinds.kt")
        }
    }
}
