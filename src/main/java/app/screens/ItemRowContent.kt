/*
 * Draws the card for items[index] as either a client or a product row. The row's click is a
 * RowClickAction built from editable, onEditClick, the item and onSelect. When editable is true,
 * the trailing slot shows a selection radio for clients or plain padding for products. Otherwise
 * it shows an overflow button whose dropdown is filled by ItemMenuContent with onAdd, the item and
 * onRemove. LazyItemsContent creates one instance per list and calls it for each index.
 */
package app.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.widgets.FormValueHelpers
import app.form.ItemMenuContent
import app.invoice.models.ClientItem
import app.invoice.models.ProductItem
import app.util.CurrencyFormatter
import app.screens.ConditionalInvoke as RowClickAction

// kind 0 draws a client row (extra = selected client), any other kind a product row (extra = currency ISO code).
class ItemRowContent(
    private val items: List<Any?>,
    private val editable: Boolean,
    private val onEditClick: (Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val extra: Any?,
    private val onAdd: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val kind: Int,
) {

    /**
     * index comes from the list's item count, so it lies in 0 until items.size. An entry whose
     * type does not match kind throws ClassCastException.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        when (kind) {
            0 -> {
                val client = items[index] as ClientItem
                // Only the first card gets 15dp of top padding; every later card relies on the
                // previous card's 15dp bottom padding. This makes every gap 15dp, including the
                // one at the top of the list.
                val isFirst = index == 0
                // The action is rebuilt only when one of these four keys changes, otherwise the
                // same instance is reused across recompositions. The last argument is 0 here and 1
                // in the product branch.
                val onRowClick = remember(editable, onEditClick, client, onSelect) {
                    RowClickAction(editable, onEditClick, client, onSelect, 0)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = if (isFirst) 15.dp else 0.dp, end = 15.dp, bottom = 15.dp)
                        .height(60.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(colorResource(2131034158), RoundedCornerShape(10.dp))
                        .clickable(onClick = onRowClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each row holds its own menu-open flag, which starts closed. The flag is
                    // shared with ItemMenuContent.
                    val showMenu = remember { mutableStateOf(false) }
                    // Text takes 85% of the width, and the weighted spacer after it pushes the
                    // trailing control to the right edge.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(0.85f)
                            .padding(start = 15.dp, top = 5.dp, bottom = 5.dp),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.Start
                    ) {
                        FormValueHelpers.TitleText(
                            modifier = Modifier.basicMarquee(),
                            text = client.clientName
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        // A missing email shows as empty text, so the card keeps its two-line
                        // layout.
                        FormValueHelpers.BodyText(text = client.clientEmail ?: "")
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    if (editable) {
                        // The client is marked when it equals extra, the selected client, which
                        // may be null so that nothing is marked. With onClick null the radio
                        // itself is not clickable, so taps fall through to the row's click action.
                        RadioButton(
                            selected = (extra as ClientItem?) == client,
                            onClick = null,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = colorResource(2131034148),
                                unselectedColor = colorResource(2131034145)
                            )
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    } else {
                        Box {
                            // The icon only opens the menu; closing is left to onDismissRequest
                            // and to the menu content, which gets the same flag.
                            IconButton(onClick = { showMenu.value = true }) {
                                Icon(Icons.Default.MoreVert, contentDescription = null)
                            }
                            DropdownMenu(
                                expanded = showMenu.value,
                                onDismissRequest = { showMenu.value = false },
                                modifier = Modifier,
                                containerColor = colorResource(2131034158)
                            ) {
                                ItemMenuContent(onAdd, client, onRemove, showMenu, 5)
                            }
                        }
                    }
                }
            }

            else -> {
                val product = items[index] as ProductItem
                val isFirst = index == 0
                // Same caching as the client branch, keyed on the product.
                val onRowClick = remember(editable, onEditClick, product, onSelect) {
                    RowClickAction(editable, onEditClick, product, onSelect, 1)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = if (isFirst) 15.dp else 0.dp, end = 15.dp, bottom = 15.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .height(60.dp)
                        .background(colorResource(2131034158), RoundedCornerShape(10.dp))
                        .clickable(onClick = onRowClick),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val showMenu = remember { mutableStateOf(false) }
                    Spacer(modifier = Modifier.width(15.dp))
                    // The weights 1, 0.3 and 0.5 split whatever width the fixed spacers and
                    // trailing control leave. For example, 180dp left over gives the name 100dp,
                    // the gap 30dp and the price 50dp, because 180 / 1.8 = 100.
                    FormValueHelpers.TitleText(
                        modifier = Modifier.weight(1f).basicMarquee(),
                        text = product.productName
                    )
                    Spacer(modifier = Modifier.weight(0.3f))
                    FormValueHelpers.TitleText(
                        modifier = Modifier.weight(0.5f),
                        text = CurrencyFormatter.formatAmount(extra as String?, product.productPrice),
                        textAlign = TextAlign.End,
                        bold = true,
                        singleLine = true
                    )
                    if (editable) {
                        // With no menu, this 15dp spacer mirrors the 15dp leading spacer.
                        Spacer(modifier = Modifier.width(15.dp))
                    } else {
                        Box {
                            IconButton(onClick = { showMenu.value = true }) {
                                Icon(Icons.Default.MoreVert, contentDescription = null)
                            }
                            DropdownMenu(
                                expanded = showMenu.value,
                                onDismissRequest = { showMenu.value = false },
                                modifier = Modifier,
                                containerColor = colorResource(2131034158)
                            ) {
                                // Same overflow menu as the client row, with the product and a
                                // different trailing argument.
                                ItemMenuContent(onAdd, product, onRemove, showMenu, 7)
                            }
                        }
                    }
                }
            }
        }
    }
}
