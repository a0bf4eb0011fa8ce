package app.business.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/** The options menu of a signature card: Delete closes the menu, then deletes. */
@Composable
fun SignatureMenuItems(onDelete: () -> Unit, expanded: MutableState<Boolean>) {
    DropdownMenuItem(
        text = { Text(stringResource(2131755159), color = colorResource(2131034142)) },
        onClick = {
            expanded.value = false
            onDelete()
        },
    )
}
