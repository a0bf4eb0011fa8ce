package app.form

import androidx.compose.runtime.MutableState

/**
 * The amount card's Update button (DiscountCardContent): an entered number goes to
 * [onAmountChange]; an empty or unreadable entry raises the card's error flag ("Please enter an
 * amount") instead. [percentage] is the amount the dialog was opened with, handed on unchecked.
 */
class UpdateAmountAction(
    private val percentage: Double,
    private val onAmountChange: (Double) -> Unit,
    private val valueState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val amount = valueState.value.toDoubleOrNull()
        if (amount == null) enabledState.value = true else onAmountChange(amount)
    }
}
