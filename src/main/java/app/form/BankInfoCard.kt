/*
 * Wraps the content built by actionCardContent in a Material3 card that fills the width, with
 * 15-dp rounded corners, a 5-dp elevation and a background drawn in the same corner shape. The
 * list, selection state and onSelect pass through unchanged. Only the color is turned into its
 * packed Long before it is handed on.
 */
package app.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * Draws the date-format picker's card (BankInfoCard.java, as source). Its content, ActionCardContent,
 * gets the card data (the formats), selection state, color and onSelect callback unchanged.
 */
@Composable
fun BankInfoCard(bankInfo: List<*>, selectedState: MutableState<Any?>, cardColor: Color, onSelect: (Any?) -> Unit) {
    // radius feeds both the background shape and the card shape, so their corners stay matched.
    val radius = 15
    Card(
        modifier = Modifier.fillMaxWidth(1.0f).padding(3.dp)
            .background(colorResource(2131034141), RoundedCornerShape(radius.dp)),
        shape = RoundedCornerShape(radius.dp),
        colors = CardColors(colorResource(2131034158), colorResource(2131034142), Color.Unspecified, Color.Unspecified),
        elevation = CardDefaults.cardElevation(5.dp),
    ) {
        // actionCardContent returns a function of the card's ColumnScope, which is applied to this
        // at once; Color.value is unsigned and toLong keeps its bits.
        actionCardContent(bankInfo, selectedState, cardColor.value.toLong(), onSelect)(this)
    }
}
