/*
 * Shows the app's picker and edit dialogs in Compose, each wrapping a shared list, card or form
 * composable in a Dialog. Each dialog holds its query, selection and field values in remembered
 * MutableState objects typed as Any?, hands them to the child composable, and casts its typed
 * callback to (Any?) -> Unit so the child can stay generic. The file-wide unchecked-cast
 * suppression covers those casts. Every dialog calls onVisible during composition and routes the
 * platform dismiss request to onGone.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util2

import android.content.Context
import androidx.compose.runtime.Composable
import app.form.FormContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import kotlin.enums.EnumEntries
import app.invoice.models.BankInfoItem
import app.form.BankInfoCard
import app.form.InvoiceFormContent
import app.form.InvoiceListLambda
import country.Country
import app.model.CurrencyOption
import pickers.DateFormatOption as FormatOption

@Composable
fun BankInfoDialog(
    bankInfoList: List<BankInfoItem>,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    selectedBankInfo: BankInfoItem,
    onBankInfoSelected: (BankInfoItem) -> Unit,
) {
    // The color comes from a fixed resource ID read through the current Context, the same ID that
    // the other pickers use.
    val color = Color(ContextCompat.getColor(LocalContext.current as Context, 2131034149))
    val queryState = remember { mutableStateOf<Any?>("") }
    // Keying remember on selectedBankInfo replaces the state whenever the caller passes a
    // different item, which drops any selection made only inside the dialog.
    val selectedState = remember(selectedBankInfo) { mutableStateOf<Any?>(selectedBankInfo) }
    // There is no show flag here, so onVisible runs on every recomposition of this composable, not
    // just once.
    onVisible()
    Dialog(onDismissRequest = onGone) {
        // The callback cast is unchecked, so InvoiceListLambda must only ever pass BankInfoItem
        // values to it. Each picker passes its own final integer, here 0.
        InvoiceListLambda(bankInfoList, selectedState, color, onBankInfoSelected as (Any?) -> Unit, queryState, 0)
    }
}

@Composable
fun CountryPickerDialog(
    show: Boolean,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    selectedCountry: Country?,
    onCountrySelected: (Country) -> Unit,
) {
    if (show) {
        onVisible()
        // The query state is created inside the show branch, so it starts empty each time the
        // dialog is opened.
        val queryState = remember { mutableStateOf<Any?>("") }
        val queryValue = queryState.value as String
        // The filter is recomputed only when the query text changes. An empty query matches every
        // country, because contains("") is true.
        val countries = remember(queryValue) {
            val entries = Country.entries
            val matches = ArrayList<Any?>()
            for (item in entries) {
                val country = item as Country
                // A country is kept if its title contains the query, ignoring case, or failing
                // that if its code contains it, with case counted. For example, "us" matches any
                // title containing "US" or "us", but a code only on an exact-case substring.
                if (!country.title.contains(queryState.value as String, true)) {
                    val code = queryState.value as String
                    if (!country.code.contains(code, false)) {
                        continue
                    }
                }
                matches.add(item)
            }
            matches
        }
        val color = colorResource(2131034149)
        val selectedState = remember(selectedCountry) { mutableStateOf<Any?>(selectedCountry) }
        Dialog(onDismissRequest = onGone) {
            InvoiceListLambda(countries, selectedState, color, onCountrySelected as (Any?) -> Unit, queryState, 1)
        }
    }
}

@Composable
fun EditBankInfoDialog(
    show: Boolean,
    currentBankInfo: BankInfoItem,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onSave: (BankInfoItem) -> Unit,
) {
    if (show) {
        onVisible()
        // These values are seeded once from currentBankInfo. While the dialog stays shown, later
        // changes to that argument are not reflected, and closing the dialog discards any edits.
        val nameState = remember { mutableStateOf<Any?>(currentBankInfo.bankName) }
        val accountState = remember { mutableStateOf<Any?>(currentBankInfo.accountName) }
        val detailsState = remember { mutableStateOf<Any?>(currentBankInfo.accountNumber) }
        // Each field gets its own error flag, starting at false, which InvoiceFormContent reads
        // and sets alongside the field.
        val nameErrorState = remember { mutableStateOf<Any?>(false) }
        val accountErrorState = remember { mutableStateOf<Any?>(false) }
        val detailsErrorState = remember { mutableStateOf<Any?>(false) }
        Dialog(onDismissRequest = onGone) {
            InvoiceFormContent(
                nameState, nameErrorState, accountState, accountErrorState, detailsState, detailsErrorState,
                onDismiss, currentBankInfo, onSave
            )
        }
    }
}

@Composable
fun CurrencyPickerDialog(
    show: Boolean,
    currencies: EnumEntries<CurrencyOption>,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    selectedCurrency: CurrencyOption?,
    onCurrencySelected: (CurrencyOption) -> Unit,
) {
    val color = Color(ContextCompat.getColor(LocalContext.current as Context, 2131034149))
    // Unlike the country picker, these states are remembered outside the show check, so the query
    // and the selection survive while the dialog is hidden.
    val queryState = remember { mutableStateOf<Any?>("") }
    val selectedState = remember(selectedCurrency) { mutableStateOf<Any?>(selectedCurrency) }
    if (show) {
        onVisible()
        Dialog(onDismissRequest = onGone) {
            InvoiceListLambda(currencies, selectedState, color, onCurrencySelected as (Any?) -> Unit, queryState, 2)
        }
    }
}

@Composable
fun FormatPickerDialog(
    show: Boolean,
    formats: EnumEntries<FormatOption>,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    selectedFormat: FormatOption?,
    onFormatSelected: (FormatOption) -> Unit,
) {
    val color = Color(ContextCompat.getColor(LocalContext.current as Context, 2131034149))
    val selectedState = remember(selectedFormat) { mutableStateOf<Any?>(selectedFormat) }
    if (show) {
        onVisible()
        Dialog(onDismissRequest = onGone) {
            // Formats have no query state and use BankInfoCard rather than the searchable list.
            BankInfoCard(formats, selectedState, color, onFormatSelected as (Any?) -> Unit)
        }
    }
}

/**
 * The exit dialog: its card is FormContent (the exit question, with the exit native ad above the
 * buttons unless [enabled], ads being off, or [value], the ad's Remote Config switch, is false).
 */
@Composable
fun ToggleConfirmDialog(
    show: Boolean,
    enabled: Boolean,
    value: Boolean,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onConfirmExit: () -> Unit,
) {
        if (show) {
            onVisible()
            // Only the first of the four flags starts true. All four are reset each time show
            // turns true, because they are created inside that branch.
            val firstState = remember { mutableStateOf(true) }
            val secondState = remember { mutableStateOf(false) }
            val thirdState = remember { mutableStateOf(false) }
            val fourthState = remember { mutableStateOf(false) }
            Dialog(onGone) {
                FormContent(enabled, firstState, value, secondState, thirdState, fourthState, onDismiss, onConfirmExit)
            }
        }
}
