/*
 * Runs the confirm step of the business form. It hides the keyboard, logs the click, and
 * recomputes the error flags for name, legal name, owner, phone and mobile. It stops if any of
 * these, or the emailError flag maintained outside this method, is true. Otherwise it either
 * copies the form values onto the BusinessItem already in businessItem and updates it, or builds a
 * new item and inserts it. The database call is launched on the view model's scope with
 * Dispatchers.IO, so the completion callback and the toast run before the write finishes.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.lorririo.invoicemaker.ui.screens.create_business.CreateBusinessVm
import country.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.invoice.models.BusinessItem
import app.ui.products.resolveMessage

/**
 * 商家表单确认按钮：校验输入后更新已有商家或新建商家，并提示结果。
 */
class CreateBusinessAction (
    val sheetHandle : SoftwareKeyboardController?, val analytics: (String) -> Unit, scope: CoroutineScope,
    val businessName: MutableState<Any?>, val nameError: MutableState<Any?>,
    val businessLegalName: MutableState<Any?>, val legalNameError: MutableState<Any?>,
    val businessOwner: MutableState<Any?>, val ownerError: MutableState<Any?>,
    val businessPhone: MutableState<Any?>, val phoneCode: MutableState<Any?>, val bPhoneError: MutableState<Any?>,
    val businessMobile: MutableState<Any?>, val mobileCode: MutableState<Any?>, val bMobileError: MutableState<Any?>,
    val emailError: MutableState<Any?>, val businessItem: MutableState<Any?>,
    val viewModel: CreateBusinessVm, val onComplete: () -> Unit,
    val alert: (String) -> Unit, val toastTemplate: String, val businessRegNumber: MutableState<Any?>,
    val businessAddress: MutableState<Any?>, val regionState: MutableState<Any?>, val postCodeState: MutableState<Any?>,
    val businessEmail: MutableState<Any?>, val inputWeb: MutableState<Any?>, val redir: () -> Unit,
    val unsupportedTemplate: String

): () -> Unit {
    /**
     * All error flags are written before any is read, so each failing field is flagged in one pass
     * rather than only the first.
     */
    override fun invoke() {
        sheetHandle?.hide()
        analytics("create_business_check_btn_clicked")

        // Step 1: Validate every input
        nameError.value = (businessName.value as String).isNullOrBlank()
        // Each state read here must hold a non-null String, since a null value makes the cast
        // throw before the blank check runs.
        legalNameError.value = (businessLegalName.value as String).isNullOrBlank()
        ownerError.value = (businessOwner.value as String).isNullOrBlank()

        // When no dialing country is chosen, an empty ISO code is passed; only the validity half
        // of the result is used here.
        val (pValid, pMsg) = resolveMessage((businessPhone.value as String), (phoneCode.value as Country?)?.isoCode ?: "")
        // A blank phone is never an error, so the field is optional: "" gives false whatever
        // pValid says, while a non-blank number fails only when resolveMessage rejects it.
        bPhoneError.value = ((businessPhone.value as String).isNotBlank() && !pValid)

        val (mValid, mMsg) = resolveMessage((businessMobile.value as String), (mobileCode.value as Country?)?.isoCode ?: "")
        bMobileError.value = ((businessMobile.value as String).isNotBlank() && !mValid)

        // emailError is only read, not computed, here, so it must already have been set by the
        // email field's own handler.
        if (nameError.value as Boolean ||
            legalNameError.value as Boolean ||
            ownerError.value as Boolean ||
            emailError.value as Boolean ||
            bPhoneError.value as Boolean ||
            bMobileError.value as Boolean
        ) return

        // Save and resume
        val select_bd = businessItem.value as BusinessItem?
        if (select_bd != null) {
            select_bd.businessImage = businessName.value as String
            // Through the extension at the end of this file, this assignment lands in the item's
            // businessName field.
            select_bd.businessLegalName = businessLegalName.value as String
            select_bd.businessOwnerName = businessOwner.value as String
            select_bd.businessRegistrationNumber = businessRegNumber.value as String
            select_bd.businessAddressOne = businessAddress.value as String
            // The region and post-code fields fill the second and third address lines.
            select_bd.businessAddressTwo = regionState.value as String
            select_bd.businessAddressThree = postCodeState.value as String
            select_bd.businessEmail = businessEmail.value as String
            select_bd.businessPhoneIso = (phoneCode.value as Country?)?.isoCode ?: ""
            select_bd.businessPhone = businessPhone.value as String
            select_bd.businessMobileIso = (mobileCode.value as Country?)?.isoCode ?: ""
            select_bd.businessMobile = businessMobile.value as String
            select_bd.businessWebsite = inputWeb.value as String
            // The existing object is mutated in place before the coroutine starts, so anyone
            // holding it sees the new values even before updateBusiness runs.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.updateBusiness(select_bd)
            }
            // Neither onComplete nor the toast waits for the update, so a failed write still shows
            // the success message.
            onComplete()
            // The template is formatted with the legal name; a template "%s saved" with legal name
            // "Acme" gives "Acme saved".
            alert(toastTemplate.format(select_bd.businessLegalName))
        }
        else{
            // A new item is built with id 0, with the legal name in businessName and the
            // businessName state in businessImage, matching the field mapping of the update path.
            val name_bd = BusinessItem(
                id = 0,
                businessName = businessLegalName.value as String,
                businessImage = businessName.value as String,
                businessOwnerName = businessOwner.value as String,
                businessRegistrationNumber = businessRegNumber.value as String,
                businessAddressOne = businessAddress.value as String,
                businessAddressTwo = regionState.value as String,
                businessAddressThree = postCodeState.value as String,
                businessEmail = businessEmail.value as String,
                businessPhoneIso = (phoneCode.value as Country?)?.isoCode ?: "",
                businessPhone = businessPhone.value as String,
                businessMobileIso = (mobileCode.value as Country?)?.isoCode ?: "",
                businessMobile = businessMobile.value as String,
                businessWebsite = inputWeb.value as String
            )
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.insertBusiness(name_bd)
            }
            // The redirect and the toast are not gated on insertBusiness completing.
            redir()
            alert(unsupportedTemplate.format(name_bd.businessLegalName))

        }

    }
}

/**
 * The form's business name, which this action reads and writes as the legal name; its businessName
 * and nameError states hold the logo's path and whether it is missing (the order the form's prefill,
 * FormStateSyncEffect, copies businessImage, businessName ... in).
 */
var BusinessItem.businessLegalName: String
    get() = businessName
    set(value) {
        // There is no separate storage, so reading or writing the legal name always touches
        // businessName itself.
        businessName = value
    }
