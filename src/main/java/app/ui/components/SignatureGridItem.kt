package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.business.ui.SignatureCardContent
import app.invoice.models.SignatureItem
import app.invoice.screens.ActionThunk
import com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm

/**
 * One cell of the signatures grid (ScreenLambda mode 2): a card with the signature's name, its image
 * and either its options menu (Delete) or, in selection mode, a radio button; in selection mode a tap
 * selects it. Deleting tells onItemAction the message itemLabel formats with the name ("%s deleted")
 * and onItemChange the analytics event. itemState holds the selected signature, extraState whether
 * the grid is in selection mode; signaturesState holds the list (the same as signatures).
 */
@Suppress("UNCHECKED_CAST")
class SignatureGridItem(
    val signatures: List<*>,
    val signaturesVm: SignaturesVm,
    val onItemAction: Function1<*, *>,
    val itemLabel: String,
    val onItemChange: Function1<*, *>,
    val signaturesState: State<*>,
    val itemState: MutableState<*>,
    val extraState: MutableState<*>,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val signature = signatures[index] as SignatureItem
        val selectionMode = extraState.value as Boolean
        val selected = itemState.value == signature
        val expanded = remember { mutableStateOf(false) }
        val onDelete = remember(signature) {
            ActionThunk(
                signaturesVm, signature, onItemAction as (String) -> Unit, itemLabel,
                onItemChange as (String) -> Unit
            )
        }
        Card(
            modifier = Modifier
                .padding(5.dp)
                .testTag("signature_${signature.signatureName}")
                .clickable(enabled = selectionMode) { (itemState as MutableState<Any?>).value = signature },
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(2131034158)),
            elevation = CardDefaults.cardElevation(3.dp),
        ) {
            SignatureCardContent(signature, selectionMode, selected, expanded) { onDelete() }
        }
    }
}
