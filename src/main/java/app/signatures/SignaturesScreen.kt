package app.signatures

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.AddButton
import app.buttons.PrimaryButton
import app.invoice.models.SignatureItem
import app.routes.CreateSignatureRoute
import app.ui.components.SignatureGridItem
import com.lorririo.invoicemaker.ui.screens.signature.SignaturesVm
import app.form.DrawerIconVisible
import app.form.BottomBarVisible
import app.form.TopBarActions
import app.form.TopBarTitle
import app.form.TopBarVisible
import com.lorririo.invoicemaker.R

/**
 * The saved signatures as a two-column grid. A card's menu deletes it (showSnackbar gets "<name>
 * deleted", onEvent the analytics event). While vm.isLoading is set (the route's showSelectionUi:
 * picking a signature for an invoice) a tap selects a card and Done hands the selected signature to
 * onAction, which goes back. The add button sends CreateSignatureRoute to onEvent, whose handler
 * opens the create-signature screen.
 */
@Composable
fun SignaturesScreen(
    vm: SignaturesVm,
    onBack: () -> Unit,
    onAction: (Any) -> Unit,
    onEvent: (Any) -> Unit,
    showSnackbar: (String) -> Unit,
) {
    val signatures by vm.signatures.collectAsState()
    val selectionMode by vm.isLoading.collectAsState()
    val signaturesState = remember { mutableStateOf<List<SignatureItem>>(emptyList()) }
    signaturesState.value = signatures
    val selectedState = remember { mutableStateOf<SignatureItem?>(null) }
    val selectionState = remember { mutableStateOf(false) }
    selectionState.value = selectionMode
    val deletedLabel = stringResource(2131755425)
    // Opened from Settings (or the invoice editor): Back, not the drawer, and no tabs.
    TopBarVisible(true)
    DrawerIconVisible(false)
    TopBarTitle(stringResource(R.string.settings_signature))
    TopBarActions {}
    BottomBarVisible(false)
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            LazyVerticalGrid(GridCells.Fixed(2), Modifier.weight(1f).padding(5.dp)) {
                items(signatures.size, key = { signatures[it].id }) { index ->
                    SignatureGridItem(
                        signatures, vm, showSnackbar, deletedLabel, onEvent as (String) -> Unit,
                        signaturesState, selectedState, selectionState, 1
                    ).invoke(this, index)
                }
            }
            if (selectionMode) {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(0.9f).padding(vertical = 10.dp),
                    text = stringResource(2131755165),
                    color = colorResource(2131034148),
                    contentColor = colorResource(2131034157),
                    onClick = {
                        // onAction's handler (InvoiceEstimateActions) goes back itself.
                        selectedState.value?.let { onAction(it) }
                    },
                )
            }
        }
        AddButton(Modifier.align(Alignment.BottomEnd).padding(20.dp).testTag("add_signature")) { onEvent(CreateSignatureRoute.INSTANCE) }
    }
}
