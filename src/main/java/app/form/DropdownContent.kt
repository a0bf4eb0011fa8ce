/*
 * Supplies the content lambdas for the discount-type dropdown. The expanded property holds a
 * MutableState in modes 0 and 1 but a click callback otherwise. Mode 1 draws a read-only field
 * showing the selected type's label and the menu beneath it, and the menu's content is a nested
 * mode 0 instance. Mode 0 emits two menu items whose handlers hold selectedType and expanded.
 */
package app.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.DismissAction
import app.common.ValueChangeCallback
import app.labels.MenuItemTexts
import app.menu.MenuItemClickAction
import app.model.DiscountType
import app.strings.stringRes
import app.widgets.AppTextField
import app.widgets.colorRes
import com.lorririo.invoicemaker.R
import kotlin.jvm.functions.Function3

// mode 0: discount type menu items, 1: type field with its menu, 2: single menu item
class DropdownContent(
    val selectedType: MutableState<*>,
    val expanded: Any,
    val mode: Int,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Swaps the argument order so the callback lands in expanded, which the else branch casts back
     * to () -> Unit.
     */
    constructor(onClick: () -> Unit, selectedType: MutableState<*>) : this(selectedType, onClick, 2)

    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        when (mode) {
            0 -> {
                // In mode 0, expanded must be a MutableState; any other object makes this cast
                // throw ClassCastException.
                val expanded = expanded as MutableState<*>
                DropdownMenuItem(
                    text = DropdownItemLabels.firstOption,
                    onClick = remember {
                        // The two items' handlers differ only in their last argument: 0 for the
                        // first option and 1 for the second.
                        OptionClickHandler(selectedType, expanded, 0)
                    }
                )
                DropdownMenuItem(
                    text = DropdownItemLabels.secondOption,
                    onClick = remember {
                        OptionClickHandler(selectedType, expanded, 1)
                    }
                )
            }

            1 -> {
                // Mode 1 requires scope to be an ExposedDropdownMenuBoxScope. menuAnchor and
                // ExposedDropdownMenu are members of that scope and are reached through the with
                // block.
                val scope = scope as ExposedDropdownMenuBoxScope
                val expanded = expanded as MutableState<Boolean>
                val d2 = selectedType as MutableState<DiscountType>
                with(scope) {
                    val selectedInput = Modifier
                        .menuAnchor(MenuAnchorType.PrimaryEditable)
                        .fillMaxWidth()
                    // The field shows the selected DiscountType's own labelRes, so its text
                    // follows whatever selectedType holds.
                    val string = stringRes(
                        d2.value.labelRes
                    )
                    val string2 = stringRes(
                        R.string.type
                    )
                    val toString =
                        remember {
                            ValueChangeCallback(9)
                        }
                    // With editable false the user cannot type here, so the shown type changes
                    // only when selectedType is updated.
                    AppTextField(
                        value = string,
                        onValueChange = toString,
                        modifier = selectedInput,
                        label = string2,
                        editable = false,
                        maxLines = 3,
                        trailingIcon = b0.i_2.d(
                            366772753,
                            ExpandIconContent(expanded, 0),
                            composer
                        )
                    )

                    val containerColor = colorRes(2131034158)
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = remember {
                            DismissAction(
                                expanded,
                                3
                            )
                        },
                        containerColor = containerColor,
                        content = b0.i_2.d(
                            562835296,
                            DropdownContent(selectedType, expanded, 0),
                            composer
                        )
                    )
                }
            }

            else -> {
                // Outside modes 0 and 1, expanded holds the click callback. That callback is the
                // key for the remembered MenuItemClickAction, so a new callback rebuilds it.
                val onClick = expanded as () -> Unit
                DropdownMenuItem(
                    text = MenuItemTexts.singleItemText,
                    onClick = remember(onClick) {
                        MenuItemClickAction(15, onClick, selectedType)
                    }
                )
            }
        }
    }
}
