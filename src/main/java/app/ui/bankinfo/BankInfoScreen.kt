package app.ui.bankinfo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.buttons.AddButton
import app.invoice.models.BankInfoItem
import app.invoice.screens.ScreenActionHandler
import app.ui.actions.BankCountryHandler
import app.util2.EditBankInfoDialog
import com.lorririo.invoicemaker.ui.screens.bank_info.BankInfoVm
import app.form.DrawerIconVisible
import app.form.BottomBarVisible
import app.form.TopBarActions
import app.form.TopBarTitle
import app.form.TopBarVisible
import app.form.DialogEventHandler
import androidx.compose.ui.res.stringResource
import com.lorririo.invoicemaker.R

/**
 * The saved bank details as a list (BankCountryHandler's list kind builds the rows). The add button
 * opens the bank form empty; a row's Edit opens it with that detail. The form's Save requires bank
 * name, account name and account number (SubmitAction), then ScreenActionHandler kind 0 inserts or
 * updates the detail and closes the form. trackEvent gets the analytics events.
 */
@Composable
fun BankInfoScreen(vm: BankInfoVm, trackEvent: (String) -> Unit) {
    val bankInfos by vm.bankInfoState.collectAsState()
    val listState = remember { mutableStateOf<Any?>(emptyList<BankInfoItem>()) }
    listState.value = bankInfos
    val editState = remember { mutableStateOf<Any?>(BankInfoItem()) }
    val dialogState = remember { mutableStateOf<Any?>(false) }
    val buildList = remember(vm, trackEvent) { BankCountryHandler(listState, trackEvent, editState, vm, dialogState) }
    val onSave = remember(vm, trackEvent) { ScreenActionHandler(trackEvent, vm, dialogState, editState, 0) }
    // Opened from Settings: Back, not the drawer, and no tabs.
    TopBarVisible(true)
    DrawerIconVisible(false)
    TopBarTitle(stringResource(R.string.settings_bank_info))
    TopBarActions {}
    BottomBarVisible(false)
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) { buildList(this) }
        AddButton(Modifier.align(Alignment.BottomEnd).padding(20.dp).testTag("add_bank_info")) {
            // The form opens empty; DialogEventHandler kind 3 shows it and reports the event.
            editState.value = BankInfoItem()
            DialogEventHandler(trackEvent, dialogState, 3)()
        }
    }
    EditBankInfoDialog(
        show = dialogState.value as Boolean,
        currentBankInfo = editState.value as BankInfoItem,
        onVisible = {},
        onGone = { dialogState.value = false },
        onDismiss = { dialogState.value = false },
        onSave = { onSave(it) },
    )
}
