/*
 * Provides two composables: top-bar actions for the client list, and the body of a sheet that
 * names and saves a signature. The top-bar actions keep search visibility and the query in
 * caller-owned MutableState and pass every query change to vm.search. Whenever search closes, they
 * reset the query to an empty string. Selection mode is switched off before search is toggled or a
 * client is added. The sheet checks for a non-blank name, saves the current bitmap through the
 * signature view model, then gives hideSheet a lambda that closes the sheet.
 */
package app.screens

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.buttons.AddButton
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton

import com.lorririo.invoicemaker.ui.screens.clients.ClientVm
import com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm

import app.widgets.FormValueHelpers
import app.ui.components.SearchField
import app.widgets.TextH3

import app.invoice.models.ClientItem as Client

@Composable
fun RowScope.ClientsTopBarActions(
    searchQuery: MutableState<String>,
    vm: ClientVm,
    showSearch: MutableState<Boolean>,
    setSelectionMode: (Boolean) -> Unit,
    onClientAction: (Client) -> Unit,
    onContextAction: (Context) -> Unit,
    context: Context,
    onAddClient: () -> Unit,
    clients: State<List<Client>>,
    selectionMode: State<Boolean>,
    selectedClient: State<Client?>
) {
    // The field shows only while showSearch is true. Closing it clears both the local query and
    // the view model's filter, so the list does not stay filtered after the field is gone.
    if (showSearch.value) {
        SearchField(
            value = searchQuery.value,
            onValueChange = { query ->
                searchQuery.value = query
                vm.search(query)
            },
            onClose = {
                showSearch.value = false
                searchQuery.value = ""
                vm.search("")
            }
        )
    }

    // Search and edit are hidden while the client list is empty, but the add button below is
    // always shown.
    if (clients.value.isNotEmpty()) {
        // Each toggle leaves selection mode first. When the toggle hides search, the query resets
        // to "" so vm.search returns the unfiltered list.
        IconButton(onClick = {
            setSelectionMode(false)
            showSearch.value = !showSearch.value
            if (!showSearch.value) {
                searchQuery.value = ""
                vm.search("")
            }
        }) {
            Icon(Icons.Default.Search, contentDescription = null)
        }

        // Extra action only while a client is selected
        if (selectionMode.value && selectedClient.value != null) {
            // onClientAction runs before onContextAction, which receives the passed-in context.
            // The let skips both if the selected client has become null by the time of the click.
            IconButton(onClick = {
                selectedClient.value?.let { client ->
                    onClientAction(client)
                    onContextAction(context)
                }
            }) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
        }
    }

    // Adding a client always leaves selection mode before onAddClient runs.
    AddButton(onClick = {
        setSelectionMode(false)
        onAddClient()
    })
}

@Composable
fun ColumnScope.SheetContent(
    showNameError: MutableState<Boolean>,
    signatureName: MutableState<String>,
    vm: CreateSignatureVm,
    showSheet: MutableState<Boolean>,
    hideSheet: (() -> Unit) -> Unit,
    onSignatureSaved: (String) -> Unit,
    activityContext: Context,
    currentSignature: () -> Bitmap?,
    isEditing: State<Boolean>,
    editingIndex: State<Int>,
    onCloseSheet: () -> Unit
) {
    Column(
        modifier = Modifier.wrapContentHeight().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The title, hint, error text, button labels and button colour all come from numeric
        // resource ids.
        TextH3(stringResource(2131755466))

        Spacer(Modifier.height(30.dp))

        // Typing in the name clears an earlier blank-name error at once, so the error only
        // reappears on the next save attempt.
        FormValueHelpers.Input(
            signatureName.value,
            onValueChange = { v ->
                signatureName.value = v
                showNameError.value = false
            },
            modifier = Modifier,
            hint = stringResource(2131755365),
            isError = showNameError.value,
            errorText = stringResource(2131755468)
        )

        Spacer(modifier = Modifier.height(50.dp))

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(15.dp)) {

            // Cancel only closes the sheet through hideSheet. Nothing is saved and onCloseSheet is
            // not called.
            SecondaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(2131755104),
                onClick = {
                    hideSheet { showSheet.value = false }
                }
            )

            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(2131755451),
                color = colorResource(2131034157),
                onClick = {
                    val signature = currentSignature()
                    if (signatureName.value.isBlank()) {
                        // An empty or whitespace-only name sets the error flag and stops here. A
                        // valid name with a null bitmap skips both branches, so the click does
                        // nothing.
                        showNameError.value = true
                    } else if (signature != null) {
                        // The last argument is editingIndex while editing and -1 otherwise. For
                        // example, editing the entry at index 2 passes 2, and a new signature
                        // passes -1.
                        vm.saveSignature(
                            activityContext,
                            signatureName.value,
                            signature,
                            if (isEditing.value) editingIndex.value else -1
                        )
                        // The callback gets the name as soon as saveSignature returns, before the
                        // sheet is hidden.
                        onSignatureSaved(signatureName.value)
                        // Unlike cancel, this lambda also runs onCloseSheet after setting
                        // showSheet to false.
                        hideSheet {
                            showSheet.value = false
                            onCloseSheet()
                        }
                    }
                }
            )
        }
    }
}
