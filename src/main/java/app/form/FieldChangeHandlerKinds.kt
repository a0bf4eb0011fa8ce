// The last kind of FieldChangeHandler (app/form/FieldChangeHandler.kt), moved here unchanged: the
// type grid of CurrencyAmountDialog (an amount with its type; the editor's tax name and rate go
// through TwoFieldDialog), over app.invoice.estimate.TaxTypesContent, which no file holds.
package app.form

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.invoice.estimate.TaxTypesContent

            else -> {
                // In this branch textState holds the list to show, not text.
                val gridScope = p1 as LazyGridScope
                val list = textState.value as List<*>
                gridScope.items(
                    count = list.size,
                    key = ListItemKeyLambda(list, 12),
                    itemContent = composableLambdaInstance(
                        1229287273, true, TaxTypesContent(
                            list,
                            textState,
                            flagState
                        )
                    )
                )
                return
            }
