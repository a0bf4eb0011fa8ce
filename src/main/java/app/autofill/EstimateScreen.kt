/*
 * Builds the invoice and estimate editor from the view model's flows. Each value is collected into
 * Compose state and shown in a row, and small handler objects (dialogs, sheets, menus) write
 * changes back into the view model or raise events to the caller. isEstimate picks the number
 * flow, the title strings and whether the payment status row shows. Whether a document is loaded
 * picks Save or Update and whether the menu offers Convert. Leaving goes through one check
 * whichever back is pressed, and saving, deleting and previewing run in this composition's
 * coroutine scope.
 */
package app.autofill

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import app.createclient.ClientFormSubmitAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorririo.invoicemaker.ui.MainActivity
import app.form.DrawerIconVisible
import app.form.BottomBarVisible
import app.form.TopBarActions
import app.form.TopBarTitle
import app.invoice.common.Currency2
import app.invoice.estimate.CreateInvoiceEstimateEvent
import app.invoice.estimate.AmountLineContent
import app.invoice.estimate.EstimateItemsContent
import app.invoice.estimate.EstimateSheetContent
import app.invoice.estimate.InvoiceNumberChangeHandler
import app.invoice.models.InvoiceEstimateProductItem
import app.form.FeeLimitCheck
import app.form.TypeSelectionAction
import app.screens.ConfirmEditAction
import app.work.ActionRunnable
import app.screens.ItemActionHandler
import app.invoice.estimate.EstimateActionHandler
import app.invoice.estimate.EstimateOption
import app.invoice.estimate.generateEstimateNumber
import app.invoice.estimate.NavigateToBusinessScreen
import app.invoice.estimate.NavigateToClientScreen
import app.invoice.estimate.NavigateToSignatureScreen
import app.invoice.estimate.NavigateUp
import app.invoice.estimate.OnDeleted
import app.invoice.estimate.OnSaved
import app.invoice.estimate.RenameSaveAction
import app.ui.products.formatCurrency
import app.ui.products.formatDate
import com.lorririo.invoicemaker.R
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import enums.DiscountType
import holders.SharedViewModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.compose.material3.IconButton
import app.form.DialogActionLambda
import app.form.ScreenContentLambda2
import app.invoice.estimate.ComposableIconContent
import app.invoice.estimate.DialogDoneHandler
import app.invoice.estimate.EstimateIntEmitter
import app.invoice.estimate.NavigationClickHandler
import app.invoice.estimate.VisibilityToggleAction
import app.util2.AmountInputDialog
import app.util2.DatePickerDialog as DateDialog
import app.util2.EnableToggleDialog
import app.util2.ExitConfirmDialog
import app.util2.TextInputDialog
import app.util2.TwoFieldDialog
import app.form.DialogEventHandler
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The invoice/estimate editor. [onEvent] receives the line-item events (add, pick, edit a
 * product), [onBack] the others: the pickers of business, client and signature, leaving, and
 * saved / deleted. [showSnackbar] is not used by the form itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EstimateScreen(
    vm: CreateInvoiceEstimateVm,
    onEvent: (CreateInvoiceEstimateEvent) -> Unit,
    onBack: (CreateInvoiceEstimateEvent) -> Unit,
    showSnackbar: (String) -> Unit,
) {
    val isEstimate by vm.isEstimate.collectAsState()
    val loadedEstimate by vm.estimateData.collectAsState()
    val loadedInvoice by vm.invoiceData.collectAsState()
    // The number flow is chosen on each composition, so switching isEstimate switches which number
    // is shown.
    val number by (if (isEstimate) vm._estimateOrBillTitle else vm._invoiceTitle).collectAsState()
    val currencyIso by vm._selectedCurrencyCode.collectAsState()
    val business by vm.selectedBusiness.collectAsState()
    val client by vm.selectedClient.collectAsState()
    val signature by vm.selectedSignature.collectAsState()
    val bankDetail by vm.bankDetail.collectAsState()
    val bankInfos by vm.items.collectAsState()
    val lines by vm.selectedProductItems.collectAsState()
    val discountType by vm.discountType.collectAsState()
    val paymentMethodId by vm.paymentMethodId.collectAsState()
    val paymentStatusId by vm.paymentStatusId.collectAsState()
    val note by vm.note.collectAsState()
    val scope = rememberCoroutineScope()
    // This flag shows the leave confirmation dialog near the end. leave() sets it when the check
    // says to ask first.
    var askLeave by remember { mutableStateOf(false) }
    // Both handlers are remembered per view model. Kind 1 takes a picked bank entry from the bank
    // menu, and kind 2 takes the note field's new text.
    val onBankPicked = remember(vm) { EstimateActionHandler(vm, 1) }
    val onNote = remember(vm) { EstimateActionHandler(vm, 2) }
    var renaming by remember { mutableStateOf(false) }
    // This is true when a document of the current type was loaded for editing. It turns Save into
    // Update and, for an estimate, shows Convert.
    val isLoaded = if (isEstimate) loadedEstimate != null else loadedInvoice != null
    val context = LocalContext.current
    // The editor's analytics events go to Firebase Analytics.
    val logEvent: (String) -> Unit = remember(context) { { FirebaseAnalytics.getInstance(context).logEvent(it, Bundle()) } }
    // The date format flow is remembered per view model, so it is not rebuilt on each composition.
    // The same pattern is the value shown until the flow first emits.
    val dateFormat by remember(vm) { vm.dataStoreRepository.readString("dd-MMM-yyyy", "saved_date_format") }.collectAsState("dd-MMM-yyyy")
    // The preview raises askTemplate, which shows the select-a-template alert near the end.
    // discounting opens the discount sheet.
    val askTemplate = remember { mutableStateOf(false) }
    val discounting = remember { mutableStateOf(false) }

    TopBarTitle(stringResource(if (isEstimate) R.string.estimate else R.string.invoice))
    DrawerIconVisible(false)
    BottomBarVisible(false)
    // The top bar's menu (ScreenContentLambda2 kind 2): Convert (a saved estimate), Duplicate, Delete.
    val menuShown = remember { mutableStateOf(false) }
    // This is overwritten on every composition, so it follows whether a saved estimate is open.
    // The menu reads it for Convert, and Duplicate (MenuTwoStateAction) reads it to tell an
    // estimate from an invoice.
    val convertShown = remember { mutableStateOf(false) }.apply { value = isEstimate && isLoaded }
    val askDelete = remember { mutableStateOf(false) }
    TopBarActions {
        // The icon opens the menu through VisibilityToggleAction over menuShown. Dismissing the
        // menu sets the flag back to false.
        IconButton(VisibilityToggleAction(logEvent, menuShown, 8) as () -> Unit) { ComposableIconContent.ICON() }
        DropdownMenu(menuShown.value, { menuShown.value = false }) {
            ScreenContentLambda2(logEvent, menuShown, vm, convertShown, askDelete, 2)(this)
        }
    }
    // Opening without a document (or letting go of one) takes the next numbers.
    LaunchedEffect(loadedInvoice, loadedEstimate) {
        // Both branches can run together, so a new document gets fresh invoice and estimate
        // numbers whichever type it is. The estimate number is made on the IO dispatcher in the
        // view model's own scope, so that work is not cancelled when this screen leaves
        // composition.
        if (loadedInvoice == null) vm.reloadAll()
        if (loadedEstimate == null) vm.viewModelScope.launch(Dispatchers.IO) { vm.generateEstimateNumber() }
    }
    // ActionRunnable case 11: whether leaving asks first.
    fun leave() {
        // The check gets fresh states holding the current loaded invoice and estimate. A true
        // result asks before leaving, and false leaves at once with NavigateUp.
        val asks = ActionRunnable(vm, mutableStateOf(vm.invoiceData.value), mutableStateOf(vm.estimateData.value), 11)()
        if (asks as Boolean) askLeave = true else onBack(NavigateUp)
    }
    // BackHandler catches system back while this screen is shown. System back and the shell's back
    // button therefore both go through leave().
    BackHandler { leave() }
    // The shell's back button on this screen raises the form's loading flag instead of leaving.
    val form = SharedViewModels.formViewModel
    // With no shared form view model, a remembered flow that stays false is used. The shell's back
    // then never reaches leave(), and only system back does.
    val backAsked by (form?.loading ?: remember { MutableStateFlow(false) }).collectAsState()
    LaunchedEffect(backAsked) {
        if (backAsked) {
            leave()
            // The flag is cleared after handling so the next press turns it true again and
            // restarts this effect. A flag left true would hide a second press, since the key
            // would not change.
            form?.setLoading(false)
        }
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Tapping the number opens the rename dialog at the end of this function.
        LabelRow(stringResource(if (isEstimate) R.string.estimate_no else R.string.invoice_no), number) { renaming = true }
        // The dates (DialogActionLambda kinds 4 and 5 open the date dialog on one of them); the
        // issue date is picked up to the due date, the due date from the issue date on.
        val issued by vm.timestampFlow.collectAsState()
        val due by vm.dueTimestamp.collectAsState()
        val pickingIssued = remember { mutableStateOf(false) }
        val pickingDate = remember { mutableStateOf(false) }
        LabelRow(stringResource(R.string.issue_date), formatDate(issued, dateFormat)) { DialogActionLambda(logEvent, pickingIssued, pickingDate, 4)() }
        LabelRow(stringResource(R.string.due_date), formatDate(due, dateFormat)) { DialogActionLambda(logEvent, pickingIssued, pickingDate, 5)() }
        // day turns epoch milliseconds into a local date in the device's zone. The picked date
        // goes back as the start of that day in the same zone, so a time such as 15:30 is dropped
        // and midnight is stored.
        fun day(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
        // pickingIssued decides three things: which timestamp the dialog opens on, which one the
        // pick is written to, and which bound is left null.
        DateDialog(
            pickingDate.value, day(if (pickingIssued.value) issued else due),
            if (pickingIssued.value) null else day(issued), if (pickingIssued.value) day(due) else null,
            { picked: LocalDate ->
                val millis = picked.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                if (pickingIssued.value) vm.timestampFlow.value = millis else vm.dueTimestamp.value = millis
            },
            { pickingDate.value = false }, {}, { pickingDate.value = false },
        )
        // Each row shows the picked name, or a prompt when none is picked. Kind 0 here, 1 for the
        // client and 2 for the signature below each raise their event through onBack.
        LabelRow(stringResource(R.string.business_label), business?.businessName ?: stringResource(R.string.select_business),
            NavigationClickHandler(logEvent, onBack, 0) as () -> Unit)
        LabelRow(stringResource(R.string.client_label), client?.clientName ?: stringResource(R.string.select_client),
            NavigationClickHandler(logEvent, onBack, 1) as () -> Unit)

        // The line cards; a tap opens the line in the product form (ConfirmEditAction kind 2).
        val currencyState = remember { mutableStateOf(currencyIso) }.apply { value = currencyIso }
        val openEdit = remember(onEvent) {
            { line: InvoiceEstimateProductItem -> ConfirmEditAction({ onEvent(it as CreateInvoiceEstimateEvent) }, line, currencyState.value, 2)() }
        }
        // Each card is drawn by index. EstimateItemsContent kind 4 gets the whole list, the shared
        // currency state and the edit callback.
        lines.indices.forEach { EstimateItemsContent(4, lines, currencyState, openEdit)(this, it) }
        // Add items: ActionRunnable case 13 picks the event, ItemActionHandler kind 1 sends it and logs it.
        OutlinedButton({ ActionRunnable(vm.products.value, ItemActionHandler({ onEvent(it as CreateInvoiceEstimateEvent) }, { logEvent(it as String) }, 1), currencyIso, 13)() }) { Text(stringResource(R.string.add_items)) }

        // The tax name and rate are set in the tax card (TwoFieldDialog), shipping in its card
        // (TextInputDialog), the advance paid in the amount dialog (up to the total, which the card
        // hands on); Done and Update go to DialogDoneHandler, which has no kind for the tax: the tax
        // card's Done hands its two texts to the lambda below. DialogEventHandler opens and closes each.
        val askTax = remember { mutableStateOf(false) }
        val taxName by vm.currency.collectAsState()
        val taxRate by vm._appliedTaxRate.collectAsState()
        // An unset rate of 0.0 opens with an empty field rather than "0.0". Done stores the name
        // and the parsed rate and closes: "7.5" stores 7.5, while "abc" stores 0.0.
        TwoFieldDialog(askTax.value, taxName, if (taxRate == 0.0) "" else taxRate.toString(), {},
            DialogEventHandler(logEvent, askTax, 16) as () -> Unit, DialogEventHandler(logEvent, askTax, 17) as () -> Unit) { name, rate ->
            vm.currency.value = name
            vm._appliedTaxRate.value = rate.toDoubleOrNull() ?: 0.0
            askTax.value = false
        }
        // Without a currency code, the value is shown as a plain number with two decimals, so 12.5
        // becomes "12.50". With a code, formatCurrency uses it.
        fun amount(value: Double) = if (currencyIso.isEmpty()) "%.2f".format(value) else formatCurrency(currencyIso, value)
        val askShipping = remember { mutableStateOf(false) }
        val shipping by vm.shipping.collectAsState()
        LabelRow(stringResource(R.string.shipping), amount(shipping), DialogEventHandler(logEvent, askShipping, 26) as () -> Unit)
        // A zero shipping opens the dialog with an empty field. DialogDoneHandler kind 0 receives
        // the entered shipping here, and kind 1 receives the advance below.
        TextInputDialog(askShipping.value, currencyIso, shipping.takeIf { it != 0.0 }?.toString(), {}, DialogEventHandler(logEvent, askShipping, 18) as () -> Unit,
            DialogEventHandler(logEvent, askShipping, 19) as () -> Unit, DialogDoneHandler(logEvent, vm, askShipping, 0) as (Double) -> Unit)
        val askAdvance = remember { mutableStateOf(false) }
        val advance by vm.advancePaid.collectAsState()
        LabelRow(stringResource(R.string.advance_paid), amount(advance), DialogEventHandler(logEvent, askAdvance, 27) as () -> Unit)
        // The advance dialog gets the value of vm.computedTotal at this composition as its upper
        // limit, along with the current advance, empty when zero.
        AmountInputDialog(askAdvance.value, currencyIso, advance.takeIf { it != 0.0 }?.toString(), vm.computedTotal.value, {},
            DialogEventHandler(logEvent, askAdvance, 20) as () -> Unit, DialogEventHandler(logEvent, askAdvance, 21) as () -> Unit, DialogDoneHandler(logEvent, vm, askAdvance, 1) as (Double) -> Unit)

        // The amounts show once the form's currency is known (formatCurrency needs a code).
        if (currencyIso.isNotEmpty()) {
            // Subtotal, total and balance are read-only rows. The discount line opens the discount
            // sheet, and the tax row opens the tax card.
            AppHelpers.ActionRow(stringResource(R.string.subtotal), amount(vm.computedSubtotal.collectAsState().value), true)
            AmountLineContent(vm.computedDiscount.collectAsState().value, currencyIso, DialogEventHandler(logEvent, discounting, 24) as () -> Unit)
            AppHelpers.ActionRow(stringResource(R.string.tax), amount(vm.computedTax.collectAsState().value), false, DialogEventHandler(logEvent, askTax, 25) as () -> Unit)
            AppHelpers.ActionRow(stringResource(R.string.total_label), amount(vm.computedTotal.collectAsState().value), true)
            AppHelpers.ActionRow(stringResource(R.string.balance_due), amount(vm.computedBalance.collectAsState().value), true)
        }

        // The payment method and status sheets (EstimateOptionsSheetContent through AppHelpers);
        // a picked status goes to DialogDoneHandler.
        val askMethod = remember { mutableStateOf(false) }
        val askStatus = remember { mutableStateOf(false) }
        // Currency2 entries are the payment methods here. The row shows the entry whose id
        // matches, or the none_selected text when none does.
        LabelRow(stringResource(R.string.payment_method),
            stringResource(Currency2.entries.find { it.id == paymentMethodId }?.labelRes ?: R.string.none_selected), DialogEventHandler(logEvent, askMethod, 28) as () -> Unit)
        AppHelpers.showPaymentMethodSheet(askMethod.value, {}, { askMethod.value = false }, { askMethod.value = false }) {
            // The picked method's id goes to EstimateIntEmitter with the view model, and the sheet
            // closes.
            EstimateIntEmitter(vm, (it as Currency2).id).launch()
            askMethod.value = false
        }
        // Payment status exists only for invoices, so an estimate shows neither the status row nor
        // its sheet.
        if (!isEstimate) {
            LabelRow(stringResource(R.string.payment_status),
                stringResource(EstimateOption.entries.find { it.id == paymentStatusId }?.labelRes ?: R.string.none_selected), DialogEventHandler(logEvent, askStatus, 29) as () -> Unit)
            AppHelpers.showPaymentStatusSheet(askStatus.value, {}, { askStatus.value = false }, { askStatus.value = false },
                DialogDoneHandler(vm, logEvent, askStatus) as (Any) -> Unit)
        }
        var bankOpen by remember { mutableStateOf(false) }
        // An empty bank name shows the none_selected text. The menu lists vm.items, and a pick
        // closes the menu and goes to the kind 1 handler.
        LabelRow(stringResource(R.string.bank_name), bankDetail.bankName.ifEmpty { stringResource(R.string.none_selected) }) {
            bankOpen = true
        }
        DropdownMenu(bankOpen, { bankOpen = false }) {
            bankInfos.forEach { info ->
                DropdownMenuItem({ Text(info.bankName) }, { bankOpen = false; onBankPicked(info) })
            }
        }
        LabelRow(stringResource(R.string.select_signature), signature?.signatureName ?: stringResource(R.string.none_selected),
            NavigationClickHandler(logEvent, onBack, 2) as () -> Unit)
        // The field shows vm.note and sends every edit through onNote, so the shown text changes
        // only after the view model's flow does.
        OutlinedTextField(note, onNote, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.notes_for_client)) })

        // Leaving after a write runs on the main thread, whichever thread the write resumes on.
        Button({
            // vm.save() is awaited before OnSaved is sent, so the caller hears of the save only
            // after it returns. The coroutine belongs to this composition's scope.
            scope.launch(Dispatchers.Main) {
                vm.save()
                onBack(OnSaved)
            }
        }, Modifier.fillMaxWidth()) { Text(stringResource(if (isLoaded) R.string.update else R.string.save)) }
        // The preview (ClientFormSubmitAction kind 1) hands the form's values to InvoiceHtmlRenderer
        // by position: it fills the selected template and prints it.
        OutlinedButton({
            // Each value is wrapped in a fresh state on every tap, so the preview gets a snapshot
            // of the form at that moment, in the order ClientFormSubmitAction takes them. The
            // context is cast to MainActivity, so this screen must be hosted by that activity.
            fun <T> state(value: T) = mutableStateOf(value)
            ClientFormSubmitAction(
                { FirebaseAnalytics.getInstance(context).logEvent(it, Bundle()) }, vm, scope, askTemplate, context,
                state(vm._estimateOrBillTitle.value), state(vm._invoiceTitle.value), state(business), state(client),
                state(lines), state(currencyIso), state(paymentMethodId), state(bankDetail), state(signature),
                state(vm.timestamp.value), state(vm.dueTimestamp.value), state(dateFormat), state(vm.computedSubtotal.value),
                state(discountType), state(vm.discountValue.value), state(vm.computedDiscount.value), state(vm.taxRate.value),
                state(vm.computedTax.value), state(vm.shipping.value), state(vm.computedTotal.value), state(vm.advancePaid.value),
                state(vm.computedBalance.value), state(note), context as MainActivity,
            )()
        }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.preview)) }
    }

    // Confirming closes the dialog and leaves with NavigateUp. Dismissing or cancelling only
    // closes it.
    EnableToggleDialog(askLeave, {}, { askLeave = false }, { askLeave = false }) { askLeave = false; onBack(NavigateUp) }
    // The menu's Delete asks first; a new document has nothing to delete and just leaves.
    ExitConfirmDialog(askDelete.value, {}, DialogEventHandler(logEvent, askDelete, 10) as () -> Unit, DialogEventHandler(logEvent, askDelete, 11) as () -> Unit) {
        // The dialog is closed before the delete starts. OnDeleted is sent only after vm.delete()
        // returns.
        askDelete.value = false
        scope.launch(Dispatchers.Main) {
            vm.delete()
            onBack(OnDeleted)
        }
    }
    if (askTemplate.value) {
        AlertDialog(
            onDismissRequest = { askTemplate.value = false },
            text = { Text(stringResource(R.string.select_template_first)) },
            confirmButton = { TextButton({ askTemplate.value = false }) { Text(stringResource(R.string.done)) } },
        )
    }
    // The sheet is composed only while discounting is true. Its remembered type and text therefore
    // start again from the view model each time it opens.
    if (discounting.value) DiscountSheet(vm) { discounting.value = false }
    if (renaming) {
        // These states live inside the if, so each time the rename dialog opens the field starts
        // empty.
        val visible = remember { mutableStateOf(true) }
        val typed = remember { mutableStateOf("") }
        // A blank stored prefix falls back to "EST" for an estimate or "INV" for an invoice.
        val prefix = (if (isEstimate) vm.estimatePrefix.value.ifEmpty { "EST" } else vm.invoicePrefix.value.ifEmpty { "INV" })
        // Each typed number is looked up with the prefix (InvoiceNumberChangeHandler); one already
        // saved is not taken. RenameSaveAction stores the prefix followed by the typed number.
        val prefixState = rememberUpdatedState<Any?>(prefix)
        // rememberUpdatedState lets the handler, remembered per view model and type, read the
        // current prefix without being rebuilt.
        @Suppress("UNCHECKED_CAST")
        val onType = remember(vm, isEstimate) { InvoiceNumberChangeHandler(if (isEstimate) 1 else 0, vm, typed as MutableState<Any?>, prefixState) }
        // taken comes from the exists flow for the current type. It marks the field as an error
        // and disables Save.
        val taken by (if (isEstimate) vm.estimateNumberExists else vm.invoiceNumberExists).collectAsState()
        val save = RenameSaveAction(if (isEstimate) 1 else 0, {}, {}, number, vm, visible, mutableStateOf(false), typed)
        // When the save action sets visible false, this clears renaming. That removes the dialog
        // and its remembered states.
        LaunchedEffect(visible.value) { if (!visible.value) renaming = false }
        AlertDialog(
            onDismissRequest = { renaming = false },
            title = { Text(stringResource(R.string.rename)) },
            text = {
                OutlinedTextField(typed.value, onType, prefix = { Text(prefix) }, isError = taken,
                    supportingText = if (taken) { { Text(stringResource(R.string.number_taken)) } } else null)
            },
            confirmButton = { TextButton(save, enabled = !taken) { Text(stringResource(R.string.save)) } },
            dismissButton = { TextButton({ renaming = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/**
 * Draws a full-width clickable row with the label at the start and its value at the end.
 */
@Composable
private fun LabelRow(label: String, value: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        Text(value)
    }
}

/**
 * The discount sheet: the type, then the amount through EstimateSheetContent; Continue applies it
 * unless a flat amount is above the subtotal, which is flagged (FeeLimitCheck).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DiscountSheet(vm: CreateInvoiceEstimateVm, onClose: () -> Unit) {
    // The sheet starts from the view model's discount, and a zero value opens with an empty field.
    // Changes stay local until the apply check passes.
    val type = remember { mutableStateOf(vm.discountType.value) }
    val text = remember { mutableStateOf(if (vm.discountValue.value == 0.0) "" else vm.discountValue.value.toString()) }
    val flagged = remember { mutableStateOf(false) }
    // FeeLimitCheck uses the subtotal at this composition. With a subtotal of 100, a flat 150 sets
    // flagged and writes nothing. A flat 80 writes FLAT_AMOUNT and 80.0 and closes the sheet.
    val apply = FeeLimitCheck(vm.computedSubtotal.value, { chosen: Any?, amount: Any? ->
        vm.discountType.value = chosen as DiscountType
        vm.discountValue.value = amount as Double
        onClose()
    }, text, type, flagged)
    ModalBottomSheet(onClose, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Row(Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The chip's index is the kind TypeSelectionAction gets: 0 for percentage and 1 for a
            // flat amount.
            listOf(DiscountType.PERCENTAGE, DiscountType.FLAT_AMOUNT).forEachIndexed { kind, option ->
                FilterChip(type.value == option, { TypeSelectionAction(type, flagged, kind).invoke() }, { Text(stringResource(option.labelRes)) })
            }
        }
        // The first argument is 0 for a flat amount and 1 for a percentage, the reverse of the
        // chip kinds above.
        EstimateSheetContent(if (type.value == DiscountType.FLAT_AMOUNT) 0 else 1, text.value, { text.value = it }, "0", onClose, { apply.invoke() })
        // The limit message shows under the input while flagged is true.
        if (flagged.value) Text(stringResource(R.string.limit), Modifier.padding(20.dp), MaterialTheme.colorScheme.error)
    }
}
