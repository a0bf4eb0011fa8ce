/*
 * Lays out one business card row: a round 80 dp logo, a 70 dp column with the name and two address
 * lines, and a trailing control chosen by selectionMode. The control is either a display-only
 * radio button or a three-dot button that opens a dropdown of BusinessMenuItems. Edit and delete
 * callbacks are not called here; they are handed to BusinessMenuItems with the business and the
 * menu's expanded state. The open/closed state of the menu lives inside this composable, so each
 * card keeps its own.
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
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.image.rememberImagePainter
import app.models.Business
import app.ui.components.BodyText
import app.ui.components.HeadingText

/**
 * Card content for a business: logo, name, address lines and either a
 * selection radio button or an options menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.BusinessCardContent(
    business: Business,
    selectionMode: Boolean,
    selected: Boolean,
    onEdit: (Business) -> Unit,
    onDelete: (Business) -> Unit,
) {
    // Remembered per call site, so opening the menu on one card leaves every other card's menu
    // closed; it survives recomposition but starts closed again if the card leaves composition.
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp, bottom = 15.dp)
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(15.dp))
        // A null businessLogo passes a null Uri to rememberImagePainter. The background is painted
        // as a circle before the size is fixed, and clip then crops the image, so a missing or
        // transparent logo still shows a colored disc.
        Image(
            painter = rememberImagePainter(business.businessLogo?.let { Uri.parse(it) }),
            contentDescription = null,
            modifier = Modifier
                .background(colorResource(2131034145), CircleShape)
                .size(80.dp)
                .clip(CircleShape)
                .shadow(5.dp, CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(10.dp))
        // Inside the Row, 0.85f takes 85% of the width left after the logo and spacers.
        // SpaceBetween with a fixed 70 dp height pins the name to the top, the second address to
        // the bottom and the first address in between.
        Column(
            modifier = Modifier
                .height(70.dp)
                .fillMaxWidth(0.85f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            HeadingText(
                modifier = Modifier.basicMarquee(),
                text = business.businessName,
                color = colorResource(2131034142)
            )
            // A null address becomes an empty line, not a removed one, so the three slots keep
            // their positions; basicMarquee scrolls text too long for the width.
            BodyText(
                modifier = Modifier.basicMarquee(),
                text = business.businessAddressOne ?: ""
            )
            BodyText(
                modifier = Modifier.basicMarquee(),
                text = business.businessAddressTwo ?: ""
            )
        }
        // Takes whatever width the text column left, pushing the radio button or menu to the row's
        // end.
        Spacer(Modifier.weight(1f))
        if (selectionMode) {
            // With onClick null and enabled false this button only shows the selected flag it is
            // given; it takes no clicks of its own.
            RadioButton(
                selected = selected,
                onClick = null,
                enabled = false,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(2131034148),
                    unselectedColor = colorResource(2131034145)
                )
            )
            Spacer(Modifier.width(10.dp))
        } else {
            Box {
                IconButton(onClick = { expanded.value = true }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                    modifier = Modifier,
                    containerColor = colorResource(2131034158)
                ) {
                    // Receives the same expanded state object that the icon button sets to true
                    // and onDismissRequest sets to false.
                    BusinessMenuItems(onEdit, business, onDelete, expanded)
                }
            }
        }
    }
}
