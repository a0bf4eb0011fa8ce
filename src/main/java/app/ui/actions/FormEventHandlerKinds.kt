// Kinds 3 to 5 of FormEventHandler's invoke, moved unchanged out of FormEventHandler.kt: kind 3 saves a
// signature by its name alone (CreateSignatureVm saves it with its bitmap: the create-signature sheet
// calls that), kinds 4 and 5 fill the editor's item lists and wait for EstimateItemsContent (issue of
// job 7). Not built.
package app.ui.actions

import B.h_2
import b0.d_2
import com.lorririo.invoicemaker.ui.screens.create_signature.CreateSignatureVm
import app.invoice.estimate.EstimateItemsContent
import app.form.ListItemKeyLambda

// invoke, kinds 3, 4 and else:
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
            4 -> {
                // LazyColumn 列表内容
                val scope = p1 as h_2
                val items = pathState.value as List<Any?>
                // Item count comes from the list as read now; kind 4 passes context as a String,
                // the last branch as a callback.
                scope.T(
                    items.size, null, ListItemKeyLambda(items, 8),
                    d_2(-632812321, EstimateItemsContent(items, context as String, avatarState as X_2<Any?>, 2), true)
                )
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
