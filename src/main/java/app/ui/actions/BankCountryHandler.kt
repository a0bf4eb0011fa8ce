/*
 * Turns one callback object into either a country-picker handler or a list builder, depending on
 * kind. Kinds 0 and 1 receive the picked Country and report "country_done_btn_clicked" through
 * openPicker. They then store the country in countryState or dialogFlag, depending on whether
 * textState holds FROM or TO, and finally set the context state to false. Any other kind receives
 * a LazyListScope and emits one row per element of the list held in textState. The fields mean
 * different things per kind, so the constructor used decides which casts in invoke succeed.
 */
package app.ui.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.invoice.screens.ScreenContentLambda
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import country.Country
import country.CountrySelection

// ═════════════════ Country picker callbacks / bank info list ═════════════════
@Suppress("UNCHECKED_CAST")
class BankCountryHandler : (Any?) -> Unit {

    /**
     * Kinds 0 and 1 run identical code; every other value takes the list branch.
     */
    val kind: Int
    val openPicker: (String) -> Unit
    val textState: MutableState<Any?>
    val countryState: MutableState<Any?>
    val dialogFlag: MutableState<Any?>
    val context: Any?

    constructor(
        openPicker: (String) -> Unit,
        textState: MutableState<Any?>,
        countryState: MutableState<Any?>,
        dialogFlag: MutableState<Any?>,
        context: MutableState<Any?>,
        kind: Int
    ) {
        this.kind = kind
        this.openPicker = openPicker
        this.textState = textState
        this.countryState = countryState
        this.dialogFlag = dialogFlag
        this.context = context
    }

    /**
     * Fixes kind at 2 (the list branch), where context must be the BankInfoVm that the row
     * renderer is given.
     */
    constructor(
        textState: MutableState<Any?>,
        openPicker: (String) -> Unit,
        countryState: MutableState<Any?>,
        context: BankInfoVm,
        dialogFlag: MutableState<Any?>
    ) {
        kind = 2
        this.textState = textState
        this.openPicker = openPicker
        this.countryState = countryState
        this.context = context
        this.dialogFlag = dialogFlag
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val c = p1 as Country
                openPicker("country_done_btn_clicked")

                // A null or other selection stores the country nowhere, but context is still set
                // to false below.
                when (textState.value as CountrySelection?) {
                    CountrySelection.FROM -> countryState.value = c
                    CountrySelection.TO   -> dialogFlag.value   = c
                    else        -> {}
                }
                (context as MutableState<Any?>).value = false
            }
            1 -> {
                val c = p1 as Country
                openPicker("country_done_btn_clicked")

                when (textState.value as CountrySelection?) {
                    CountrySelection.FROM -> countryState.value = c
                    CountrySelection.TO   -> dialogFlag.value   = c
                    else        -> {}
                }
                (context as MutableState<Any?>).value = false
            }
            else -> {
                // LazyColumn 列表内容
                val scope = p1 as LazyListScope
                val items = textState.value as List<Any?>
                // No keys are passed, so rows are identified by position, and every row reports a
                // null content type.
                scope.items(items.size, null, { null }) { index ->
                    ScreenContentLambda(items, openPicker, countryState, context as BankInfoVm, dialogFlag).invoke(this, index)
                }
            }
        }
    }
}
