package app.ui.navigation

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** One menu row per option; picking one passes it to onSelected and closes the menu. */
@Composable
fun ProductRowLambda(options: List<String>, onSelected: (String) -> Unit, expandedState: MutableState<Boolean>) {
    options.forEach { option ->
        DropdownMenuItem(
            text = { Text(option) },
            onClick = {
                onSelected(option)
                expandedState.value = false
            },
        )
    }
}
