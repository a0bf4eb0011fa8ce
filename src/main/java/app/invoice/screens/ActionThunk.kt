/*
 * Packages a zero-argument click action whose constructor chooses the behaviour through kind, and
 * invoke casts the untyped fields back to the types that constructor stored. The bank-info variant
 * holds MutableState holders and sets them. The signature variant holds a SignaturesVm, the
 * signature and two callbacks, and deletes the signature in the background.
 */
package app.invoice.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.invoice.models.BankInfoItem
import app.invoice.models.SignatureItem
import com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionThunk : () -> Any? {
    val kind: Int
    val trackEvent: (String) -> Unit
    val primary: Any?
    val secondary: Any?
    val text: Any?
    val onDelete: Any?

    constructor(
        trackEvent: (String) -> Unit,
        primary: BankInfoItem,
        secondary: MutableState<Boolean>,
        text: MutableState<BankInfoItem>,
        onDelete: MutableState<Boolean>
    ) {
        this.kind = 0
        this.trackEvent = trackEvent
        this.primary = primary
        this.secondary = secondary
        this.text = text
        this.onDelete = onDelete
    }

    constructor(
        vm: SignaturesVm,
        primary: SignatureItem,
        trackEvent: (String) -> Unit,
        text: String,
        onDelete: (String) -> Unit
    ) {
        this.kind = 1
        this.trackEvent = trackEvent
        this.primary = vm
        this.secondary = primary
        this.text = text
        this.onDelete = onDelete
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                trackEvent("bank_info_item_edit_btn_clicked")
                (secondary as MutableState<Boolean>).value = false
                (text as MutableState<BankInfoItem>).value = primary as BankInfoItem
                (onDelete as MutableState<Boolean>).value = true
            }
            else -> {
                val vm = primary as SignaturesVm
                val signature = secondary as SignatureItem
                // The deletion is launched on Dispatchers.IO and not awaited, so the tracking and
                // onDelete calls below run before it finishes.
                vm.viewModelScope.launch(Dispatchers.IO) { vm.deleteSignature(signature) }
                // text is used as a format pattern, filled with signatureName before it is
                // tracked.
                trackEvent(String.format(text as String, signature.signatureName))
                (onDelete as (String) -> Unit).invoke("signature_item_del_btn_clicked")
            }
        }
        // Both branches return Unit, so callers typed as () -> Any? always get a value.
        return Unit
    }
}
