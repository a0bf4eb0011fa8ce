package app.invoice.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.widgets.FormValueHelpers

/**
 * The head of a filter list (ScreenActionHandler kind 1): its header entries side by side, the
 * selected one in the primary colour; a tap passes the entry to onSelect.
 */
@Composable
fun FilterRowHeader(headerItems: List<String>, onSelect: (String) -> Unit, selected: String) {
    Row(Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        for (entry in headerItems) {
            FormValueHelpers.text(
                Modifier.clickable { onSelect(entry) }.padding(5.dp), entry, bold = entry == selected,
                color = colorResource(if (entry == selected) 2131034148 else 2131034142),
            )
        }
    }
}

/** One entry of a filter list: a radio button and the entry; a tap passes it to onSelect. */
@Composable
fun FilterRowItem(item: String, selected: String, onSelect: (String) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = item == selected, onClick = { onSelect(item) })
        FormValueHelpers.text(null, item, color = colorResource(2131034142))
    }
}
