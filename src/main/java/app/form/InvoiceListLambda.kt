package app.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton
import app.invoice.models.BankInfoItem
import app.invoice.options.OptionItem
import app.ui.components.SearchField
import app.widgets.FormValueHelpers

/**
 * Draws a card around InvoiceListContent; variant picks the card style and is passed on to the
 * content as the same number (0 bank details, 1 countries, 2 currencies). The card of
 * InvoiceListLambda.java, as source.
 */
@Composable
fun InvoiceListLambda(
    items: List<*>,
    selectedState: MutableState<Any?>,
    total: Color,
    onSelect: (Any?) -> Unit,
    editState: MutableState<Any?>,
    variant: Int,
) {
    when (variant) {
        // Unlike variants 0 and 2, this card passes a shape, takes its colors from
        // CardDefaults.cardColors, has no elevation and skips the background and 1.0f modifier steps.
        1 -> Card(
            modifier = Modifier.fillMaxHeight(0.7f),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(2131034158)),
        ) {
            InvoiceListContent(items, selectedState, total, onSelect, editState, 1)
        }
        // Same card as variant 0, differing only in the key and content variant 2; any variant
        // other than 0 or 1 lands here.
        else -> Card(
            // Modifiers chain from the innermost call outward, starting at Modifier.
            modifier = Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.7f)
                .background(colorResource(2131034141), RoundedCornerShape(15.dp)),
            // The last two color slots share Color.Unspecified.
            colors = CardColors(colorResource(2131034158), colorResource(2131034142), Color.Unspecified, Color.Unspecified),
            elevation = CardDefaults.cardElevation(5.dp),
        ) {
            InvoiceListContent(items, selectedState, total, onSelect, editState, variant)
        }
    }
}

/**
 * The picker itself: a search box over the query in editState, the matching rows (bank details by
 * name; countries and currencies as OptionItem rows, whose tap sets selectedState) and Done, which
 * hands the picked row to onSelect. The country dialog filters its list before; currencies and bank
 * details are filtered here.
 */
@Composable
fun ColumnScope.InvoiceListContent(
    items: List<*>,
    selectedState: MutableState<Any?>,
    total: Color,
    onSelect: (Any?) -> Unit,
    editState: MutableState<Any?>,
    variant: Int,
) {
    val query = editState.value as String
    val shown = when (variant) {
        0 -> items.filter { (it as BankInfoItem).bankName.contains(query, true) || it.accountName.contains(query, true) }
        2 -> items.filter { (it as OptionItem).title.contains(query, true) || it.code.contains(query, true) }
        else -> items
    }
    Column(
        modifier = Modifier.padding(16.dp).weight(1f),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SearchField(Modifier.fillMaxWidth(), query, { editState.value = it }, { editState.value = "" })
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            if (variant == 0) {
                items(shown) { BankInfoRow(it as BankInfoItem, selectedState) }
            } else {
                LazyListBuilder(ArrayList(shown), selectedState, total.value.toLong(), 0).invoke(this)
            }
        }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(0.9f),
            text = stringResource(2131755165),
            color = colorResource(2131034148),
            contentColor = colorResource(2131034157),
            onClick = { selectedState.value?.let(onSelect) },
        )
    }
}

/** One bank detail of the picker: bank name over account name and number; a tap selects it. */
@Composable
private fun BankInfoRow(bankInfo: BankInfoItem, selectedState: MutableState<Any?>) {
    val selected = bankInfo == selectedState.value
    Column(
        Modifier.padding(vertical = 5.dp).fillMaxWidth(0.9f)
            .background(colorResource(if (selected) 2131034148 else 2131034158), RoundedCornerShape(10.dp))
            .border(1.dp, colorResource(if (selected) 2131034148 else 2131034145), RoundedCornerShape(10.dp))
            .clickable { selectedState.value = bankInfo }
            .padding(15.dp),
    ) {
        val color = colorResource(if (selected) 2131034157 else 2131034142)
        FormValueHelpers.text(null, bankInfo.bankName, bold = true, color = color)
        FormValueHelpers.coloredText(null, "${bankInfo.accountName}  ${bankInfo.accountNumber}", color = color)
    }
}
