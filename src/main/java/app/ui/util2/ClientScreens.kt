package app.ui.util2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton
import app.createclient.ClientFormSubmitAction
import app.createclient.DeleteClientCoroutine
import app.createclient.PhoneInputHandler
import app.form.DrawerIconVisible
import app.form.BottomBarVisible
import app.form.TopBarActions
import app.form.TopBarTitle
import app.form.TopBarVisible
import app.invoice.models.ClientItem
import app.screens.ClientsTopBarActions
import app.screens.ConfirmEditAction
import app.screens.ItemActionHandler
import app.screens.LazyItemsContent
import app.ui.components.BodyText
import app.ui.components.DescriptionText
import app.ui.util.ActionHandler
import app.util2.CountryPickerDialog
import app.form.TypeSelectionAction
import app.ui.actions.FormEventHandler
import model.ContactType
import app.widgets.FormValueHelpers
import com.lorririo.invoicemaker.ui.screens.clients.ClientVm
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import country.Country
import kotlinx.coroutines.launch

/**
 * The clients list, in the argument order of its callers (ScreenComposable's last branch,
 * ClientsScreenLambda):
 * - dispatchFirebaseEvent: analytics event names.
 * - onAddClient: the top bar's add button; onCreateClient: the empty state's button.
 * - onClientSelected: the client picked in selection mode (vm.selectionMode, opened from the
 *   invoice editor), confirmed with the top bar's action; then onSelectionConfirmed, if given.
 * - onEditClient: Edit in a row's menu; onClientClick: a tap on a row outside selection mode.
 * Delete in a row's menu asks first, then deletes (ActionHandler kind 5).
 */
@Composable
fun ClientsScreen(
    vm: ClientVm,
    dispatchFirebaseEvent: (String) -> Unit,
    onAddClient: () -> Unit,
    onClientSelected: (ClientItem) -> Unit,
    onEditClient: (ClientItem) -> Unit,
    onClientClick: (ClientItem) -> Unit,
    onSelectionConfirmed: ((Context) -> Unit)?,
    onCreateClient: () -> Unit,
) {
    val context = LocalContext.current
    val clients = vm.clientsState.collectAsState()
    val selectedClient = vm.selectedClient.collectAsState()
    val selectionMode = vm.selectionMode.collectAsState()
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val showSearch = rememberSaveable { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val clientToDelete = remember { mutableStateOf<ClientItem?>(null) }

    TopBarVisible(true)
    // The drawer icon on the tab; back while picking a client for an invoice.
    DrawerIconVisible(!selectionMode.value)
    TopBarTitle(stringResource(2131755120))
    BottomBarVisible(!selectionMode.value)
    TopBarActions {
        ClientsTopBarActions(
            searchQuery, vm, showSearch, { vm.selectionMode.value = it }, onClientSelected,
            onSelectionConfirmed ?: {}, context, onAddClient, clients, selectionMode, selectedClient
        )
    }
    // The body of ClientScreenVisibleSignal.java (its LaunchedEffect).
    LaunchedEffect(Unit) { dispatchFirebaseEvent("client_screen_visible") }

    if (clients.value.isEmpty() && searchQuery.value.isEmpty()) {
        EmptyClientsContent(onCreateClient)
        return
    }
    // ItemActionHandler kind 0: logs the edit click, then opens the client.
    val onEdit = ItemActionHandler({ dispatchFirebaseEvent(it as String) }, { onEditClient(it as ClientItem) }, 0)
    LazyColumn(
        Modifier.fillMaxSize(),
        content = LazyItemsContent(
            clients.value, selectionMode.value, { vm.selectedClient.value = it as ClientItem },
            { onClientClick(it as ClientItem) }, selectedClient.value, onEdit,
            {
                clientToDelete.value = it as ClientItem
                showDeleteDialog.value = true
            }, 0
        )
    )
    if (showDeleteDialog.value) {
        val delete = ActionHandler(5, dispatchFirebaseEvent, vm)
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = { DescriptionText(text = stringResource(2131755057), isBold = true) },
            text = { BodyText(text = stringResource(2131755069)) },
            confirmButton = {
                PrimaryButton(
                    text = stringResource(2131755159), containerColor = colorResource(2131034148),
                    // ConfirmEditAction kind 0: closes the dialog, then deletes.
                    onClick = ConfirmEditAction({ delete(it) }, clientToDelete.value, showDeleteDialog, 0)
                )
            },
            dismissButton = { SecondaryButton(text = stringResource(2131755104)) { showDeleteDialog.value = false } }
        )
    }
}

/** No clients yet: a line of text and the create button. */
@Composable
fun EmptyClientsContent(onCreateClient: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DescriptionText(text = "No clients yet", isBold = true)
        BodyText(text = "Add the clients you bill to pick them on invoices and estimates.")
        Spacer(Modifier.height(20.dp))
        PrimaryButton(text = "Add client", containerColor = colorResource(2131034157), onClick = onCreateClient)
    }
}

/**
 * The create/edit client screen, in RouteFactory's argument order. vm.client is the
 * client to edit (null: create one). Name, email and phone are required; phone and mobile are
 * checked for the country picked beside each (PhoneInputHandler, libphonenumber), and an email,
 * phone or mobile that another client has is refused. The top bar's check saves or updates
 * (ClientFormSubmitAction); then onClientInserted or onClientUpdated leave the form and the message
 * shows. onClientDeleted follows the delete button of an edited client.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CreateClientScreen(
    vm: CreateClientVm,
    dispatchFirebaseEvent: (String) -> Unit,
    onClientDeleted: () -> Unit,
    onClientUpdated: () -> Unit,
    onClientInserted: () -> Unit,
    showSnackbar: (String) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val original = remember { vm.client.value }
    val clientToEdit = remember { mutableStateOf(original) }
    fun text(value: String?) = mutableStateOf(value.orEmpty())
    val name = remember { text(original?.clientName) }
    val email = remember { text(original?.clientEmail) }
    val phone = remember { text(original?.clientPhone) }
    val mobile = remember { text(original?.clientMobile) }
    val fax = remember { text(original?.clientFax) }
    val addressOne = remember { text(original?.clientAddressOne) }
    val addressTwo = remember { text(original?.clientAddressTwo) }
    val addressThree = remember { text(original?.clientAddressThree) }
    val phoneCountry = remember { mutableStateOf(Country.fromCode(original?.clientPhoneIso)) }
    val mobileCountry = remember { mutableStateOf(Country.fromCode(original?.clientMobileIso)) }
    val nameError = remember { mutableStateOf(false) }
    val emailError = remember { mutableStateOf(false) }
    val phoneError = remember { mutableStateOf(false) }
    val mobileError = remember { mutableStateOf(false) }
    val noKind = remember { mutableStateOf(false) }
    // A value counts as taken only when it is not the edited client's own.
    val emailTaken = vm._emailExists.collectAsState().value && email.value != original?.clientEmail
    val phoneTaken = vm._phoneExists.collectAsState().value && phone.value != original?.clientPhone
    val mobileTaken = vm._mobileExists.collectAsState().value && mobile.value != original?.clientMobile

    // Built once, so the top bar's actions (which hold it) stay the same from one composition to
    // the next.
    val submit = remember {
        ClientFormSubmitAction(
            keyboard, dispatchFirebaseEvent, showSnackbar, "", "", "", null, name, nameError, email, emailError,
            phone, phoneCountry, phoneError, mobile, mobileError, noKind, noKind, noKind, clientToEdit, vm,
            onClientUpdated, "Client updated", mobileCountry, fax, addressOne, addressTwo, addressThree,
            onClientInserted, "Client created"
        )
    }
    TopBarVisible(true)
    DrawerIconVisible(false)
    TopBarTitle(if (original == null) "Create client" else "Edit client")
    BottomBarVisible(false)
    TopBarActions {
        if (original != null) {
            IconButton(onClick = {
                vm.viewModelScope.launch { DeleteClientCoroutine(vm, original).execute() }
                onClientDeleted()
            }) { Icon(Icons.Default.Delete, contentDescription = stringResource(2131755159)) }
        }
        IconButton(onClick = { if (!emailTaken && !phoneTaken && !mobileTaken) submit() }) {
            Icon(Icons.Default.Check, contentDescription = stringResource(2131755451))
        }
    }
    LaunchedEffect(Unit) { dispatchFirebaseEvent("create_client_screen_visible") }

    val onPhone = remember { PhoneInputHandler(vm, phoneCountry, phoneError, phone, 0) }
    val onMobile = remember { PhoneInputHandler(vm, mobileCountry, mobileError, mobile, 1) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        FormValueHelpers.Input(name.value, { name.value = it; nameError.value = false }, Modifier.fillMaxWidth(),
            "Client name", nameError.value, "Please enter a name")
        // FormEventHandler kind 1: stores the email, flags a blank or malformed one and asks whether
        // another client has it.
        val onEmail = remember { FormEventHandler(email as MutableState<Any?>, vm, emailError as MutableState<Any?>, 1) }
        FormValueHelpers.Input(email.value, onEmail, Modifier.fillMaxWidth(), "Email", emailError.value || emailTaken,
            if (emailTaken) "Another client has this email" else "Please enter a valid email")
        PhoneFields(
            phone, phoneCountry, phoneError.value, phoneTaken, onPhone, mobile, mobileCountry, mobileError.value,
            mobileTaken, onMobile
        )
        FormValueHelpers.Input(fax.value, { fax.value = it }, Modifier.fillMaxWidth(), "Fax")
        FormValueHelpers.Input(addressOne.value, { addressOne.value = it }, Modifier.fillMaxWidth(), "Address line 1")
        FormValueHelpers.Input(addressTwo.value, { addressTwo.value = it }, Modifier.fillMaxWidth(), "Address line 2")
        FormValueHelpers.Input(addressThree.value, { addressThree.value = it }, Modifier.fillMaxWidth(), "Address line 3")
    }
}

/**
 * The phone and mobile fields, each with the country (the region its number is checked for) shown
 * beside it. One country dialog serves both: TypeSelectionAction kind 2 (phone) or 3 (mobile) tells
 * it which number it picks for, and opens it.
 */
@Composable
fun PhoneFields(
    phone: MutableState<String>,
    phoneCountry: MutableState<Country?>,
    phoneInvalid: Boolean,
    phoneTaken: Boolean,
    onPhone: (String) -> Unit,
    mobile: MutableState<String>,
    mobileCountry: MutableState<Country?>,
    mobileInvalid: Boolean,
    mobileTaken: Boolean,
    onMobile: (String) -> Unit,
) {
    val contactType = remember { mutableStateOf<ContactType?>(null) }
    val showPicker = remember { mutableStateOf(false) }
    val pickForPhone = remember { TypeSelectionAction(contactType, showPicker, 2) }
    val pickForMobile = remember { TypeSelectionAction(contactType, showPicker, 3) }
    PhoneRow("Phone", phone, phoneCountry, phoneInvalid, phoneTaken, onPhone, pickForPhone)
    PhoneRow("Mobile", mobile, mobileCountry, mobileInvalid, mobileTaken, onMobile, pickForMobile)
    val forPhone = contactType.value == ContactType.PHONE
    val number = if (forPhone) phone else mobile
    val country = if (forPhone) phoneCountry else mobileCountry
    CountryPickerDialog(showPicker.value, {}, { showPicker.value = false }, { showPicker.value = false }, country.value) {
        country.value = it
        showPicker.value = false
        // The number is checked again for the new country.
        if (number.value.isNotEmpty()) (if (forPhone) onPhone else onMobile)(number.value)
    }
}

/** A phone field with the button that picks its country. */
@Composable
fun PhoneRow(
    label: String,
    number: MutableState<String>,
    country: MutableState<Country?>,
    invalid: Boolean,
    taken: Boolean,
    onNumberChange: (String) -> Unit,
    onPickCountry: () -> Any?,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedButton(onClick = { onPickCountry() }, Modifier.padding(end = 8.dp)) {
            Text(country.value?.let { it.flag + " " + it.code } ?: "$label country")
        }
        FormValueHelpers.Input(number.value, onNumberChange, Modifier.weight(1f), label, invalid || taken,
            if (taken) "Another client has this number" else "Please enter a valid number")
    }
}
