/*
 * Draws a signature pad with a clear button and a Save button. Save opens a modal bottom sheet
 * whose SheetContent gets the name state, the view model and the pad's current bitmap. The pad
 * sits in padState, which both the clear action and SignaturePadView hold, so a clear shows on the
 * pad drawn here. Save opens the sheet only when the pad has strokes and the view model is not
 * loading. The sheet's state and coroutine scope exist only while the sheet is shown.
 */
package app.ui.util2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.business.ui.SignatureActions
import app.buttons.PrimaryButton
import app.screens.SheetContent
import app.signature.SignaturePadState
import app.signature.SignaturePadView
import app.widgets.TextH3
import com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm
import kotlinx.coroutines.launch

/**
 * The create-signature screen: a pad to draw on, a clear button (SignatureActions kind 2: the pad
 * empties, showMessage gets "Signature cleared", onEvent the analytics event) and Save, which opens
 * the name sheet (SheetContent) once something is drawn. The sheet saves the drawing as an image
 * file under the typed name (a name already used is refused by the view model) and then onBack
 * leaves the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateSignatureScreen(
    vm: CreateSignatureVm,
    showMessage: (String) -> Unit,
    onEvent: (String) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered once, so the drawing survives recomposition. It is typed Any? and cast back to
    // SignaturePadState wherever it is read here.
    val padState = remember { mutableStateOf<Any?>(SignaturePadState()) }
    // Read again from padState on each composition. Both the Save check and currentSignature read
    // this pad.
    val pad = (padState.value as SignaturePadState).signaturePad
    val showSheet = remember { mutableStateOf(false) }
    val showNameError = remember { mutableStateOf(false) }
    val signatureName = remember { mutableStateOf("") }
    // isEditing starts false and editingIndex starts at -1. This screen never changes either one
    // and only passes them on to SheetContent.
    val isEditing = remember { mutableStateOf(false) }
    val editingIndex = remember { mutableIntStateOf(-1) }
    // Collected so the Save check sees the view model's loading flag as it changes.
    val loading = vm.isLoading.collectAsState()
    // Remembered once, holding context and the same padState the pad view draws from.
    val onClear = remember { SignatureActions(showMessage, context, onEvent, padState) }
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextH3(stringResource(2131755466))
        // weight(1f) lets the pad take the height left over after the title and the button row.
        SignaturePadView(
            padState.value as SignaturePadState,
            Modifier.fillMaxWidth().weight(1f)
                .background(Color.White, RoundedCornerShape(10.dp))
                .border(1.dp, colorResource(2131034145), RoundedCornerShape(10.dp))
                .testTag("signature_pad"),
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(15.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClear, modifier = Modifier.testTag("clear_signature")) {
                Icon(Icons.Default.Delete, contentDescription = null, tint = colorResource(2131034155))
            }
            // weight(1f) makes Save fill the row beside the fixed-size clear icon.
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(2131755451),
                color = colorResource(2131034148),
                contentColor = colorResource(2131034157),
                onClick = {
                    if (!pad.isEmpty && !loading.value) {
                        // Reached only when the check passes, so a tap on an empty pad or during
                        // loading neither logs nor opens the sheet.
                        onEvent("create_signature_save_btn_clicked")
                        showSheet.value = true
                    }
                },
            )
        }
    }
    if (showSheet.value) {
        // skipPartiallyExpanded opens the sheet fully, with no half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Remembered inside the if, so this scope is cancelled when the sheet leaves composition.
        val scope = rememberCoroutineScope()
        ModalBottomSheet(onDismissRequest = { showSheet.value = false }, sheetState = sheetState) {
            // hideSheet runs block once the hide job completes, whether it finished or was
            // cancelled. onCloseSheet is onBack, so closing the sheet this way leaves the screen.
            SheetContent(
                showNameError, signatureName, vm, showSheet,
                hideSheet = { block -> scope.launch { sheetState.hide() }.invokeOnCompletion { block() } },
                onSignatureSaved = { onEvent("create_signature_sheet_save_btn_clicked") },
                activityContext = context,
                currentSignature = { pad.getSignatureBitmap() },
                isEditing = isEditing,
                editingIndex = editingIndex,
                onCloseSheet = onBack,
            )
        }
    }
}
