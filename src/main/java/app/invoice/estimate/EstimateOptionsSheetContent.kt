/*
 * Lays out a picker sheet: a padded, centered column of tappable option labels, each followed by a
 * divider, then a cancel entry and a bottom gap. The variant picks the option set: 0 lists every
 * Currency2 entry, and any other value lists every EstimateOption entry. Tapping an option passes
 * the enum entry itself to onSelect as Any, so the caller must check which enum it got. Tapping
 * cancel calls onDismiss.
 */
package app.invoice.estimate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.autofill.AppHelpers
import app.invoice.common.Currency2
import app.widgets.FormValueHelpers as CommonUi
import com.lorririo.invoicemaker.R

@Composable
fun ColumnScope.EstimateOptionsSheetContent(
    variant: Int,
    onDismiss: () -> Unit,
    onSelect: (Any) -> Unit
) {
    Column(
        modifier = Modifier.wrapContentHeight().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each entry is paired with its labelRes so the loop below works the same for either enum;
        // for example, variant 1 yields one pair per EstimateOption entry.
        val states = if (variant == 0) {
            Currency2.entries.map { it to it.labelRes }
        } else {
            EstimateOption.entries.map { it to it.labelRes }
        }
        states.forEach { (state, labelRes) ->
            CommonUi.BodyText(
                modifier = Modifier.clickable { onSelect(state) },
                text = AppHelpers.getStringRes(labelRes)
            )
            // The divider follows every option, including the last one, so a divider also sits
            // directly above cancel.
            HorizontalDivider(
                modifier = Modifier.padding(20.dp),
                color = CommonUi.colorRes(R.color.divider)
            )
        }

        CommonUi.BodyText(
            modifier = Modifier.clickable { onDismiss() },
            text = AppHelpers.getStringRes(R.string.action_cancel),
            color = CommonUi.colorRes(R.color.cancel_text)
        )

        Spacer(modifier = Modifier.height(15.dp))
    }
}
