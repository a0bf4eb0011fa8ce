// Kinds 3 and 5 of FormEventHandler's invoke, moved unchanged out of FormEventHandler.kt: kind 3 saves a
// signature by its name alone (CreateSignatureVm saves it with its bitmap: the create-signature sheet
// calls that), kind 5 fills a lazy list with the editor's line cards, which the editor
// (app/autofill/EstimateScreen.kt, a scrolling column) draws through EstimateItemsContent itself. Not built.
package app.ui.actions

import B.h_2
import b0.d_2
import com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm
import app.invoice.estimate.EstimateItemsContent
import app.form.ListItemKeyLambda

// invoke, kind 3 and else:
            3 -> {
                val s = p1 as String
                // The flag is cleared before the save is launched, so it does not wait for
                // saveSignature to finish.
                pathState.value = false
                (avatarState as X_2<Any?>).value = s
                val viewModel = context as CreateSignatureVm
                viewModel.viewModelScope.launch {
                    viewModel.saveSignature(s)
                }
            }
            else -> {
                // LazyColumn 列表内容
                val scope = p1 as h_2
                val items = pathState.value as List<Any?>
                scope.T(
                    items.size, null, ListItemKeyLambda(items, 13),
                    d_2(-1091073711, EstimateItemsContent(items, context as (String) -> Unit, avatarState as X_2<Any?>, 4), true)
                )
            }
