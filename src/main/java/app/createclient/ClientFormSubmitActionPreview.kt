// The preview kind (1) of ClientFormSubmitAction, moved unchanged out of ClientFormSubmitAction.kt:
// the invoice preview (job 8) waits for InvoiceHtmlRenderer and MainActivity. Not built.
package app.createclient

import app.invoice.estimate.InvoiceHtmlRenderer
import com.lorririo.invoicemaker.ui.MainActivity

// invoke, kind 1:
        } else {

            logEvent("create_inv_est_preview_btn_clicked")

            val vm = keyboardOrVm as CreateInvoiceEstimateVm

            // With no product selected there is no preview. Non-premium users get the client
            // prompt, and premium users see nothing.
            if (vm.selectedProduct.value == null) {
                val isPremium = PremiumStatus.current.value.isPremium
                // In preview mode nameOrClientPrompt holds showClientPrompt.
                if (!isPremium) nameOrClientPrompt.value = true
                return
            }

            val scope = navigateOrScope as CoroutineScope
            val context = companyRouteOrContext as Context
            val activity = onInsertedOrActivity as MainActivity

            // Rendering runs on Dispatchers.Default inside the given scope, so cancelling that
            // scope stops it.
            scope.launch(Dispatchers.Default) {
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

// the preview constructor:
    /**
     * Preview mode. Fields are filled by position, not by name: city goes into nameError, localFax
     * into email, name into isCompany, and so on. InvoiceHtmlRenderer receives them in the same
     * field order, so both lists must change together.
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
