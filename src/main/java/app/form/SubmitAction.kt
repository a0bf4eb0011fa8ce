/*
 * Validates the bank form when run. Each of the three text states gets its error flag set to
 * whether it is blank, and only if none is blank does it build a BankInfoItem and hand it to
 * onSubmit.
 */
package app.form

import app.invoice.models.BankInfoItem
import androidx.compose.runtime.MutableState

class SubmitAction(private val formModel: BankInfoItem, private val onSubmit: (BankInfoItem) -> Unit, private val bankNameState: MutableState<Any?>, private val bankNameError: MutableState<Any?>, private val accountNameState: MutableState<Any?>, private val accountNameError: MutableState<Any?>, private val accountNumberState: MutableState<Any?>, private val accountNumberError: MutableState<Any?>) :
    () -> Unit {
    override fun invoke() {
        // All three flags are assigned before the check, so every empty field shows its error at
        // once, not just the first.
        bankNameError.value = (bankNameState.value as String).isBlank()
        accountNameError.value = (accountNameState.value as String).isBlank()
        accountNumberError.value = (accountNumberState.value as String).isBlank()
        if (!(bankNameError.value as Boolean) && !(accountNameError.value as Boolean) && !(accountNumberError.value as Boolean)) {
            // An id of 0 means the item has not been saved yet
            val element = if (formModel.id == 0) BankInfoItem(
                bankName = bankNameState.value as String,
                accountName = accountNameState.value as String,
                accountNumber = accountNumberState.value as String
            ) else formModel.copy(
                bankName = bankNameState.value as String,
                accountName = accountNameState.value as String,
                accountNumber = accountNumberState.value as String
            )
            // When any field is blank, nothing is submitted and the error flags stay set until
            // they are reassigned.
            onSubmit(element)
        }
    }
}
