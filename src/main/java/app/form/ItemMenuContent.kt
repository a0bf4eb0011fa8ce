package app.form

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.widgets.FormValueHelpers

/**
 * The overflow menu of a list row (kind 5 a client, 7 a product): Edit hands the item to onEdit and
 * Delete to onDelete; either closes the menu first.
 */
@Composable
fun ItemMenuContent(
    onEdit: (Any?) -> Unit,
    item: Any?,
    onDelete: (Any?) -> Unit,
    showMenu: MutableState<Boolean>,
    kind: Int,
) {
    DropdownMenuItem(text = { FormValueHelpers.Text(text = stringResource(2131755193)) }, onClick = {
        showMenu.value = false
        onEdit(item)
    })
    DropdownMenuItem(text = { FormValueHelpers.Text(text = stringResource(2131755159)) }, onClick = {
        showMenu.value = false
        onDelete(item)
    })
}
