/*
 * Wraps a click handler whose behaviour is fixed at construction by kind and which reads
 * selectedState only when invoked. This means a cached instance still sees the latest selection.
 * Primary and secondary actions are untyped so one class can serve business, client and
 * signature-pad states. The secondary constructors only reorder or adapt arguments for particular
 * call sites.
 */
package app.business.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.invoice.models.BusinessItem as Business
import app.invoice.models.ClientItem
import app.signature.SignaturePadState

/**
 * Click action chosen by [kind]: 0 passes on the selected business,
 * 1 passes on the selected client, any other value clears the signature pad.
 * When nothing is selected, a message is shown instead.
 */
@Suppress("UNCHECKED_CAST")
class SignatureActions(
    private val kind: Int,
    private val selectedState: MutableState<*>,
    private val primaryAction: (Any?) -> Unit,
    private val secondaryAction: (String) -> Unit,
    private val context: Context,
) : () -> Unit {

    /**
     * The RowScope argument is ignored; this form just moves kind to the last position, as used by
     * TopBarActionsContent with kind 0.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        scope: RowScope,
        selectedState: MutableState<*>,
        onSelected: (Any?) -> Unit,
        onMessage: (String) -> Unit,
        context: Context,
        kind: Int,
    ) : this(kind, selectedState, onSelected, onMessage, context)

    /**
     * Always builds kind 2. onMessage becomes the primary action and receives the resource text,
     * while onLogEvent becomes the secondary action and receives the event name.
     */
    constructor(
        onMessage: (String) -> Unit,
        context: Context,
        onLogEvent: (String) -> Unit,
        signatureState: MutableState<*>,
    ) : this(2, signatureState, onMessage as (Any?) -> Unit, onLogEvent, context)

    override fun invoke() {
        when (kind) {
            0 -> {
                // A non-null value of another type makes this cast throw, so kind must match what
                // selectedState actually holds.
                val value = selectedState.value as Business?
                if (value != null) {
                    primaryAction(value)
                } else {
                    secondaryAction(ContextCompat.getString(context, 2131755415))
                }
            }
            1 -> {
                val value = selectedState.value as ClientItem?
                if (value != null) {
                    primaryAction(value)
                } else {
                    secondaryAction(ContextCompat.getString(context, 2131755416))
                }
            }
            else -> {
                // The pad is cleared only if a state is present, but both messages are sent either
                // way, in this order.
                val value = selectedState.value as SignaturePadState?
                value?.signaturePad?.clear()
                primaryAction(ContextCompat.getString(context, 2131755469))
                secondaryAction("create_signature_del_btn_clicked")
            }
        }
    }
}
