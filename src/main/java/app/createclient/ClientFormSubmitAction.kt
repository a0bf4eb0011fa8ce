/*
 * Handles a button click through a single function object that runs in one of two modes. In save
 * mode it validates a client form, then either routes to a client-type screen or writes the client
 * through the create-client view model and navigates away. In preview mode it checks that the
 * invoice/estimate view model has a selected product and starts HTML rendering off the main
 * thread. Each public constructor fixes the mode and packs its arguments by position into the same
 * untyped fields, whose names pair a save-mode role with a preview-mode role. invoke casts every
 * value back to a concrete type, so a state holding another type, or null where a String is read,
 * throws at the click.
 */
package app.createclient

import android.content.Context
import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import app.invoice.estimate.InvoiceHtmlRenderer
import app.invoice.models.ClientItem
import app.ui.products.resolveMessage
import country.Country as CountryInfo
import app.premium.PremiumStatus
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The suppression covers the casts to MutableState<Any?> and to function types. Generics are
 * erased at runtime, so a wrongly typed argument only fails at its first read inside invoke.
 */
@Suppress("UNCHECKED_CAST")
class ClientFormSubmitAction private constructor(
    val kind: Int,                 // 0 = save, 1 = preview
    val logEvent: (String) -> Unit,
    val keyboardOrVm: Any?,
    val navigateOrScope: Any?,
    val companyRouteOrContext: Any?,
    val personRouteOrState: Any?,
    val individualRouteOrState: Any?,
    val updatedRouteOrState: Any?,
    val insertedRouteOrState: Any?,
    val clientVmOrState: Any?,
    val onUpdatedOrState: Any?,
    val onInsertedOrActivity: Any?,
    val nameOrClientPrompt: MutableState<Any?>,
    // in preview mode the states below are handed to the preview task unchanged
    val nameError: MutableState<Any?>,
    val email: MutableState<Any?>,
    val emailError: MutableState<Any?>,
    val phone: MutableState<Any?>,
    val phoneCountry: MutableState<Any?>,
    val phoneError: MutableState<Any?>,
    val mobile: MutableState<Any?>,
    val mobileError: MutableState<Any?>,
    val isCompany: MutableState<Any?>,
    val isPerson: MutableState<Any?>,
    val isIndividual: MutableState<Any?>,
    val editingClient: MutableState<Any?>,
    val mobileCountry: MutableState<Any?>,
    val fax: MutableState<Any?>,
    val addressOne: MutableState<Any?>,
    val addressTwo: MutableState<Any?>,
    val addressThree: MutableState<Any?>
) : () -> Unit {

    override fun invoke() {

        if (kind == 0) {

            // The keyboard is hidden before validation, so it closes even when the form is
            // rejected. A null controller is skipped.
            val keyboard = keyboardOrVm as SoftwareKeyboardController?
            keyboard?.hide()

            logEvent("create_client_check_btn_clicked")

            // All four error flags are assigned before any early return, so every invalid field
            // shows its error at once, not just the first one.
            nameError.value = (nameOrClientPrompt.value as String).isBlank()

            val emailVal = email.value as String
            emailError.value = emailVal.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(emailVal).matches()

            // The phone number is checked against the selected country's dial code, or "" when no
            // country is chosen. The first element of the returned pair is treated as the validity
            // flag.
            val phoneResult = resolveMessage(
                phone.value as String,
                (phoneCountry.value as CountryInfo?)?.dialCode ?: ""
            )
            phoneError.value = !phoneResult.first

            val rawMob = mobile.value as String
            val mobileResult = resolveMessage(
                rawMob,
                (mobileCountry.value as CountryInfo?)?.dialCode ?: ""
            )
            // The mobile number is optional: a blank mobile never sets the error, whatever
            // resolveMessage returns. For example, "" gives false, and only non-blank input that
            // fails resolution gives true.
            mobileError.value = rawMob.isNotBlank() && !mobileResult.first

            // Any flag stops here, so nothing is navigated to and nothing is written.
            if (nameError.value as Boolean || emailError.value as Boolean ||
                phoneError.value as Boolean || mobileError.value as Boolean
            ) return

            val navigate = navigateOrScope as (String) -> Unit

            // The flags are checked in the order company, person, individual. The first true one
            // wins and navigates without saving the client; for example, isCompany and isPerson
            // both true go to the company route.
            if (isCompany.value as Boolean) {
                navigate(companyRouteOrContext as String)
            } else if (isPerson.value as Boolean) {
                navigate(personRouteOrState as String)
            } else if (isIndividual.value as Boolean) {
                navigate(individualRouteOrState as String)
            } else {
                // The form is persisted only when none of the three flags is set. A non-null
                // editingClient means an edit, and null means an insert.
                val client = editingClient.value as ClientItem?
                val vm = clientVmOrState as CreateClientVm

                if (client != null) {
                    // The fields are copied onto the existing object in place, so the object held
                    // by editingClient already has the new values before the write finishes. Dial
                    // codes go into the Iso fields.
                    client.apply {
                        clientName = nameOrClientPrompt.value as String
                        clientEmail = email.value as String
                        clientPhoneIso = (phoneCountry.value as CountryInfo?)?.dialCode ?: ""
                        clientPhone = phone.value as String
                        clientMobileIso = (mobileCountry.value as CountryInfo?)?.dialCode ?: ""
                        clientMobile = mobile.value as String
                        clientFax = fax.value as String
                        clientAddressOne = addressOne.value as String
                        clientAddressTwo = addressTwo.value as String
                        clientAddressThree = addressThree.value as String
                    }
                    // The update runs on IO in the view model's scope, so it outlives the screen.
                    // The callback and navigation below run immediately and do not wait for the
                    // write.
                    vm.viewModelScope.launch(Dispatchers.IO) { UpdateClientCoroutine(vm, client).execute() }

                    (onUpdatedOrState as () -> Unit).invoke()
                    navigate(updatedRouteOrState as String)
                } else {
                    // The new client gets id 0. Arguments follow the ClientItem constructor order:
                    // name, email, phone dial code, phone, mobile dial code, mobile, fax, then
                    // three address lines.
                    val data = ClientItem(
                        0,
                        nameOrClientPrompt.value as String,
                        email.value as String,
                        (phoneCountry.value as CountryInfo?)?.dialCode ?: "",
                        phone.value as String,
                        (mobileCountry.value as CountryInfo?)?.dialCode ?: "",
                        mobile.value as String,
                        fax.value as String,
                        addressOne.value as String,
                        addressTwo.value as String,
                        addressThree.value as String
                    )

                    vm.viewModelScope.launch(Dispatchers.IO) {
                        InsertClientCoroutine(vm, data).execute()
                    }

                    (onInsertedOrActivity as () -> Unit).invoke()
                    navigate(insertedRouteOrState as String)
                }
            }
        } else {

            logEvent("create_inv_est_preview_btn_clicked")

            // In preview mode the keyboard slot holds the invoice/estimate view model.
            val vm = keyboardOrVm as CreateInvoiceEstimateVm

            // With no selected product, non-premium users get the prompt state set to true.
            // Premium users return with nothing shown and nothing rendered.
            if (vm.selectedProduct.value == null) {
                val isPremium = PremiumStatus.current.value.isPremium
                if (!isPremium) nameOrClientPrompt.value = true
                return
            }

            // These slots hold the scope, context and activity as placed by the preview
            // constructor.
            val scope = navigateOrScope as CoroutineScope
            val context = companyRouteOrContext as Context
            val activity = onInsertedOrActivity as MainActivity

            // Rendering is launched on Default in the caller's scope, so cancelling that scope
            // cancels it, and invoke returns at once.
            scope.launch(Dispatchers.Default) {
                // The renderer receives the states in the preview constructor's order: nameError
                // holds city, email holds localFax, and so on through secondaryPhoneError, then
                // isCompany, the private-person flag, isIndividual, isNotIndividual, clientToEdit
                // and the dropdown state. The prompt state, scope and logger are not passed.
                InvoiceHtmlRenderer(
                    context,
                    vm,
                    nameError,
                    email,
                    emailError,
                    phone,
                    phoneCountry,
                    phoneError,
                    mobile,
                    mobileError,
                    isCompany,
                    isPerson,
                    isIndividual,
                    editingClient,
                    mobileCountry,
                    fax,
                    addressOne,
                    addressTwo,
                    addressThree,
                    personRouteOrState as MutableState<*>,
                    individualRouteOrState as MutableState<*>,
                    updatedRouteOrState as MutableState<*>,
                    insertedRouteOrState as MutableState<*>,
                    clientVmOrState as MutableState<*>,
                    onUpdatedOrState as MutableState<*>,
                    activity
                )
            }
        }
    }

    /**
     * Save mode, kind 0. The keyboard controller, navigate lambda, route strings, view model and
     * callbacks fill the dual-purpose slots, and each route is later passed unchanged to navigate.
     */
    constructor(
        keyboardController: SoftwareKeyboardController?,
        logger: (String) -> Unit,
        navigate: (String) -> Unit,
        companyRoute: String,
        personRoute: String,
        individualRoute: String,
        ignored: Any?,
        name: MutableState<String>,
        nameError: MutableState<Boolean>,
        email: MutableState<String>,
        emailError: MutableState<Boolean>,
        phone: MutableState<String>,
        phoneCountry: MutableState<CountryInfo?>,
        phoneError: MutableState<Boolean>,
        mobile: MutableState<String>,
        mobileError: MutableState<Boolean>,
        isCompany: MutableState<Boolean>,
        isPerson: MutableState<Boolean>,
        isIndividual: MutableState<Boolean>,
        clientToEdit: MutableState<ClientItem?>,
        vm: CreateClientVm,
        onUpdated: () -> Unit,
        updatedRoute: String,
        mobileCountry: MutableState<CountryInfo?>,
        fax: MutableState<String>,
        addressOne: MutableState<String>,
        addressTwo: MutableState<String>,
        addressThree: MutableState<String>,
        onInserted: () -> Unit,
        insertedRoute: String
    ) : this(
        0,
        logger,
        keyboardController,
        navigate,
        companyRoute,
        personRoute,
        individualRoute,
        updatedRoute,
        insertedRoute,
        vm,
        onUpdated,
        onInserted,
        name as MutableState<Any?>,
        nameError as MutableState<Any?>,
        email as MutableState<Any?>,
        emailError as MutableState<Any?>,
        phone as MutableState<Any?>,
        phoneCountry as MutableState<Any?>,
        phoneError as MutableState<Any?>,
        mobile as MutableState<Any?>,
        mobileError as MutableState<Any?>,
        isCompany as MutableState<Any?>,
        isPerson as MutableState<Any?>,
        isIndividual as MutableState<Any?>,
        clientToEdit as MutableState<Any?>,
        mobileCountry as MutableState<Any?>,
        fax as MutableState<Any?>,
        addressOne as MutableState<Any?>,
        addressTwo as MutableState<Any?>,
        addressThree as MutableState<Any?>
    )

    /**
     * Preview mode, kind 1. Its states land in fields named for save-mode roles by position (name
     * in isCompany, email in isIndividual, phone in mobileCountry), so those field names do not
     * describe their preview contents.
     */
    constructor(
        logger: (String) -> Unit,
        vm: CreateInvoiceEstimateVm,
        scope: CoroutineScope,
        showClientPrompt: MutableState<Boolean>,
        context: Context,
        city: MutableState<*>,
        localFax: MutableState<*>,
        postalCode: MutableState<*>,
        region: MutableState<*>,
        taxNumber: MutableState<*>,
        taxCity: MutableState<*>,
        taxAddress: MutableState<*>,
        navController: MutableState<*>,
        name: MutableState<*>,
        nameError: MutableState<*>,
        email: MutableState<*>,
        emailError: MutableState<*>,
        phone: MutableState<*>,
        selectedCountry: MutableState<*>,
        phoneError: MutableState<*>,
        secondaryPhoneNumber: MutableState<*>,
        secondaryPhoneError: MutableState<*>,
        isCompany: MutableState<*>,
        isPrivatePerson: MutableState<*>,
        isIndividual: MutableState<*>,
        isNotIndividual: MutableState<*>,
        clientToEdit: MutableState<*>,
        isDropdownExpanded: MutableState<*>,
        activity: MainActivity
    ) : this(
        1,
        logger,
        vm,
        scope,
        context,
        isCompany,
        isPrivatePerson,
        isIndividual,
        isNotIndividual,
        clientToEdit,
        isDropdownExpanded,
        activity,
        showClientPrompt as MutableState<Any?>,
        city as MutableState<Any?>,
        localFax as MutableState<Any?>,
        postalCode as MutableState<Any?>,
        region as MutableState<Any?>,
        taxNumber as MutableState<Any?>,
        taxCity as MutableState<Any?>,
        taxAddress as MutableState<Any?>,
        navController as MutableState<Any?>,
        name as MutableState<Any?>,
        nameError as MutableState<Any?>,
        email as MutableState<Any?>,
        emailError as MutableState<Any?>,
        phone as MutableState<Any?>,
        selectedCountry as MutableState<Any?>,
        phoneError as MutableState<Any?>,
        secondaryPhoneNumber as MutableState<Any?>,
        secondaryPhoneError as MutableState<Any?>
    )
}
