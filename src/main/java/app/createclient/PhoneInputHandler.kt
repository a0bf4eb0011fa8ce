/*
 * Handles each edit of a phone or mobile field. It normalizes the text and validates it against
 * the selected country's dial code, falling back to "US". It stores either the resolved or the
 * normalized number plus an error flag, then launches an existence check chosen by type: 0 checks
 * the phone, and any other value checks the mobile.
 */
package app.createclient

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.products.normalizeNumberString
import app.ui.products.resolveMessage
import country.Country as CountryInfo
import com.lorririo.invoicemaker.ui.screens.create_client.CreateClientVm
import kotlinx.coroutines.launch

class PhoneInputHandler(
    val vm: CreateClientVm,
    val selectedCountry: MutableState<CountryInfo?>,
    val phoneError: MutableState<Boolean>,
    val phone: MutableState<String>,
    val type: Int
) : (String) -> Unit {

    override fun invoke(input: String) {

        val normalized = normalizeNumberString(input)

        val dial =
            selectedCountry.value?.dialCode ?: "US"

        val result = resolveMessage(normalized, dial)

        phoneError.value = !result.first

        // On success the second element of the pair replaces the typed text. On failure the
        // normalized input is kept, so the field still shows what was entered.
        phone.value =
            if (result.first) result.second else normalized

        // The value is captured here, so each launched check uses this keystroke's number even if
        // later edits change the state.
        val value = phone.value

        when (type) {

            0 -> vm.viewModelScope.launch {
                PhoneExistsCoroutine(vm, value).execute()
            }

            else -> vm.viewModelScope.launch {
                MobileExistsCoroutine(vm, value).execute()
            }
        }
    }
}
