package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.AdSlot
import a.LabelledButton
import app.buttons.PrimaryButton as LabelledButtonStyled
import app.widgets.FormValueHelpers

/**
 * The ad slot appears only when ads are not disabled, adEnabled is true and adShownState is still
 * true. Otherwise the buttons show at once.
 */
fun adCardContent(
    adsDisabled: Boolean,
    adShownState: MutableState<Boolean>,
    adEnabled: Boolean,
    adLoadedState: MutableState<Boolean>,
    adErrorState: MutableState<Boolean>,
    adVisibleState: MutableState<Boolean>,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    val space = 16.dp
    Column(
        modifier = Modifier.padding(space),
        verticalArrangement = Arrangement.spacedBy(space),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FormValueHelpers.Title(
            label = stringResource(2131755207),
            color = colorResource(2131034155)
        )
        if (!adsDisabled && adShownState.value && adEnabled) {
            // Callbacks handed to the ad slot are kept across recompositions
            val onShow = remember { { adShownState.value = false } }
            // The buttons below stay hidden until the slot dismisses.
            val onDismiss = remember { { adVisibleState.value = true } }
            // adLoadedState and adErrorState are passed as state holders, not their current
            // values.
            AdSlot.show(
                adUnitId = "ca-app-pub-0000000000000000/0000000000",
                onHang = adLoadedState,
                onVanish = adErrorState,
                onShow = onShow,
                onDismiss = onDismiss
            )
        } else {
            // With no ad to show, the buttons are revealed right away.
            adVisibleState.value = true
        }
        // True only after a dismiss or when the slot was skipped.
        if (adVisibleState.value) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                FormValueHelpers.BodyText(label = stringResource(2131755070))
                Spacer(Modifier.height(space))
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.spacedBy(space)
                ) {
                    // The button's own colours, enabled (the decompiled call passed placeholders for
                    // the defaults: four transparent colours and false).
                    LabelledButton(
                        Modifier.weight(0.4f),
                        stringResource(2131755104),
                    ) {
                        onPrimaryClick()
                    }
                    LabelledButtonStyled(
                        modifier = Modifier.weight(0.4f),
                        contentColor = colorResource(2131034155),
                        text = stringResource(2131755631),
                        color = colorResource(2131034157),
                        onClick = { onSecondaryClick() }
                    )
                }
            }
        }
    }
}
