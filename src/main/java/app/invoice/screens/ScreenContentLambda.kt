/*
 * Builds a card for one bank-detail row: each call reads items at the given index, casts it to
 * BankInfoItem and draws its names and number with a menu button. A menu-open flag lives inside
 * the row, while editState and dialogState are shared with the list's owner, who reads them to
 * show the edit form. The Edit entry's action writes the row's detail and the dialog flag into
 * those shared states, so choosing Edit on any row opens one shared form filled with that row's
 * data.
 */
package app.invoice.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.invoice.models.BankInfoItem
import app.widgets.FormValueHelpers
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm

/**
 * One row of the bank-details list (BankCountryHandler's list kind): a card with the bank name,
 * account name and account number and an options menu whose Edit (ActionThunk kind 0) closes the
 * menu, puts the detail into editState and opens the form by setting dialogState.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    val items: List<Any?>,
    val trackEvent: (String) -> Unit,
    val editState: MutableState<Any?>,
    val vm: BankInfoVm,
    val dialogState: MutableState<Any?>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Every index the list passes must be in range of items and point at a BankInfoItem, or
        // this line throws.
        val bankInfo = items[index] as BankInfoItem
        // Remembered inside the item, so each row keeps its own menu state and opening one row's
        // menu leaves the others closed.
        val expanded = remember { mutableStateOf(false) }
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp).testTag("bank_${bankInfo.id}"),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(2131034158)),
            elevation = CardDefaults.cardElevation(3.dp),
        ) {
            Row(Modifier.padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    FormValueHelpers.text(null, bankInfo.bankName, bold = true, color = colorResource(2131034142))
                    FormValueHelpers.coloredText(null, bankInfo.accountName, color = colorResource(2131034145))
                    FormValueHelpers.coloredText(null, bankInfo.accountNumber, color = colorResource(2131034145))
                }
                // The Box gives the DropdownMenu an anchor, so the menu opens at the icon button
                // rather than elsewhere in the row.
                Box {
                    IconButton(onClick = { expanded.value = true }, modifier = Modifier.testTag("bank_menu_${bankInfo.id}")) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        containerColor = colorResource(2131034158),
                    ) {
                        // Keyed on bankInfo: when a row's slot comes to show another detail, a new
                        // action is built instead of reusing the one that still holds the earlier
                        // detail. The shared states are cast here to the concrete types the action
                        // writes.
                        val onEdit = remember(bankInfo) {
                            ActionThunk(
                                trackEvent, bankInfo, expanded, editState as MutableState<BankInfoItem>,
                                dialogState as MutableState<Boolean>
                            )
                        }
                        // The click only forwards to onEdit, which closes the menu and fills the
                        // shared states.
                        DropdownMenuItem(
                            text = { Text(stringResource(2131755193), color = colorResource(2131034142)) },
                            onClick = { onEdit() },
                        )
                    }
                }
            }
        }
    }
}
