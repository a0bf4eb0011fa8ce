/*
 * Draws a read-only text field anchored to an exposed dropdown and, when options exist, the
 * dropdown menu below it. Strings from the field pass through a length filter to onSelected and
 * also decide whether the menu opens. expandedState is one flag shared by that filter, the menu's
 * dismiss handler and ProductRowLambda, so any of them can open or close the menu.
 */
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.widgets.FormValueHelpers
import androidx.compose.ui.res.colorResource
import app.ui.navigation.ProductRowLambda

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.CurrencyDropdownContent(
    label: String,
    onSelected: (String) -> Unit,
    options: List<String>,
    enabled: Boolean,
    expandedState: MutableState<Boolean>,
) {
    val helperText = stringResource(2131755617)

    // Strings over five characters are ignored. Otherwise onSelected runs, and the menu opens only
    // if the string and options are both non-empty. For example, "EU" opens it, "" closes it, and
    // "EURO12" changes nothing.
    val onExpandedChange = remember(onSelected, options) {
        { s: String -> if (s.length <= 5) { onSelected(s); expandedState.value = s.isNotEmpty() && options.isNotEmpty() } }
    }

    FormValueHelpers.FormTextField(
        label,
        onExpandedChange,
        Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
        helperText,
        enabled = enabled,
    )

    // The menu is only shown when there is something to pick.
    if (options.isNotEmpty()) {
        val menuColor = colorResource(2131034158)

        ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = remember { { expandedState.value = false } },
            containerColor = menuColor,
        ) {
            ProductRowLambda(options, onSelected, expandedState)
        }
    }
}
