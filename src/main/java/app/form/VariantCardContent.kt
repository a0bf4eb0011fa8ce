/*
 * Produces a card body in one of three fixed layouts, chosen by variant. Every layout is the same
 * padded, centred column: a cropped image, a title, body text, and a row of two equally weighted
 * buttons. Only the image, the texts and the second button's label differ between layouts. The
 * first button always calls onPrimaryClick and the second always calls onSecondaryClick, whatever
 * the variant.
 */
package app.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import a.LabelledButton
import app.buttons.PrimaryButton as LabelledButtonStyled
import app.widgets.FormValueHelpers

/**
 * Returns a lambda that the caller runs inside its own ColumnScope. Variant is captured when the
 * lambda is created, so showing another layout needs a new call.
 */
fun variantCardContent(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    variant: Int
): @Composable ColumnScope.() -> Unit = {
    when (variant) {
        // Variant 0. The 16dp value is used as the column padding, the gap between its children
        // and the gap between the two buttons.
        0 -> {
            val space = 16.dp
            Column(
                modifier = Modifier.padding(space),
                verticalArrangement = Arrangement.spacedBy(space),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null content description, accessibility services do not announce the
                // image. Crop fills the bounds and may cut off the edges.
                Image(
                    painter = painterResource(2131165381),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                FormValueHelpers.Title(label = stringResource(2131755159))
                FormValueHelpers.BodyText(label = stringResource(2131755069))
                // The spacer sits between two 16dp spacedBy gaps, so the button row ends up 42dp
                // (16 + 10 + 16) below the body text.
                Spacer(Modifier.height(10.dp))
                // Both buttons have weight 0.4, and weights are relative. The two buttons
                // therefore split the width left after the 16dp gap evenly.
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.spacedBy(space)
                ) {
                    // All four colour arguments are transparent, and the label resource is the
                    // same in every variant. The trailing lambda is the click handler.
                    LabelledButton(
                        Modifier.weight(0.4f),
                        stringResource(2131755104),
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        false
                    ) {
                        onPrimaryClick()
                    }
                    // The second button is the one that takes a colour resource, and its label is
                    // what changes between variants.
                    LabelledButtonStyled(
                        modifier = Modifier.weight(0.4f),
                        text = stringResource(2131755631),
                        color = colorResource(2131034157),
                        onClick = { onSecondaryClick() }
                    )
                }
            }
        }
        // Variant 1 repeats variant 0's layout with its own image, texts and second label. A
        // layout change has to be made in all three branches.
        1 -> {
            val space = 16.dp
            Column(
                modifier = Modifier.padding(space),
                verticalArrangement = Arrangement.spacedBy(space),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(2131165392),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                FormValueHelpers.Title(label = stringResource(2131755057))
                FormValueHelpers.BodyText(label = stringResource(2131755418))
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.spacedBy(space)
                ) {
                    LabelledButton(
                        Modifier.weight(0.4f),
                        stringResource(2131755104),
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        false
                    ) {
                        onPrimaryClick()
                    }
                    LabelledButtonStyled(
                        modifier = Modifier.weight(0.4f),
                        text = stringResource(2131755196),
                        color = colorResource(2131034157),
                        onClick = { onSecondaryClick() }
                    )
                }
            }
        }
        else -> {
            // Every other value lands here, including negatives and anything above 1. For example,
            // variant 7 shows this third layout.
            val space = 16.dp
            Column(
                modifier = Modifier.padding(space),
                verticalArrangement = Arrangement.spacedBy(space),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(2131165420),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                FormValueHelpers.Title(label = stringResource(2131755619))
                FormValueHelpers.BodyText(label = stringResource(2131755620))
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.spacedBy(space)
                ) {
                    LabelledButton(
                        Modifier.weight(0.4f),
                        stringResource(2131755104),
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        false
                    ) {
                        onPrimaryClick()
                    }
                    // The label is specific to this branch, but the click still goes to
                    // onSecondaryClick.
                    LabelledButtonStyled(
                        modifier = Modifier.weight(0.4f),
                        text = stringResource(2131755249),
                        color = colorResource(2131034157),
                        onClick = { onSecondaryClick() }
                    )
                }
            }
        }
    }
}
