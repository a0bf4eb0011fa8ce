/*
 * Lays out one signature card. A colored header row holds the signature name and, on the right,
 * either a display-only radio button or a three-dot button. A 140 dp signature image sits below
 * the header. Unlike the business card, the menu's expanded state is owned by the caller and
 * passed in. The same state is shared with the icon button, the dropdown and SignatureMenuItems.
 * Deleting goes through onDelete, which is only handed on to SignatureMenuItems.
 */
package app.business.ui

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.image.rememberImagePainter
import app.invoice.models.SignatureItem
import app.ui.components.BodyText

/**
 * Card content for a signature: a header row with the name and either a
 * selection radio button or an options menu, followed by the signature image.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.SignatureCardContent(
    signature: SignatureItem,
    selectionMode: Boolean,
    selected: Boolean,
    expanded: MutableState<Boolean>,
    onDelete: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(2131034148)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the name all width not used by the spacers and trailing control. A
            // null name shows as empty, and a single line plus marquee keeps long names from
            // wrapping the header.
            BodyText(
                modifier = Modifier
                    .padding(start = 5.dp, top = 10.dp, bottom = 10.dp)
                    .weight(1f)
                    .basicMarquee(),
                text = signature.signatureName ?: "",
                maxLines = 1,
                color = colorResource(2131034157)
            )
            Spacer(Modifier.width(5.dp))
            Box {
                if (selectionMode) {
                    // Selected and unselected use the same color resource, so the two states
                    // differ only by the filled inner dot; onClick null with enabled false means
                    // it reacts to no taps.
                    RadioButton(
                        selected = selected,
                        onClick = null,
                        enabled = false,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorResource(2131034157),
                            unselectedColor = colorResource(2131034157)
                        )
                    )
                } else {
                    // Sized to 24 dp instead of the default touch size, keeping the header row as
                    // tall as the text.
                    IconButton(
                        onClick = { expanded.value = true },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                }
                // Placed outside the mode branch, so it opens whenever expanded is true in either
                // mode. In selection mode nothing in this function sets it true; only the caller's
                // state can.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                    modifier = Modifier,
                    containerColor = colorResource(2131034158)
                ) {
                    SignatureMenuItems(onDelete, expanded)
                }
            }
            Spacer(Modifier.width(5.dp))
        }
        // ContentScale.Fit scales the whole signature to fit the 140 dp box without cropping. A
        // null signatureImage gives rememberImagePainter a null Uri.
        Image(
            painter = rememberImagePainter(signature.signatureImage?.let { Uri.parse(it) }),
            contentDescription = "Signature",
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .height(140.dp),
            contentScale = ContentScale.Fit
        )
    }
}
