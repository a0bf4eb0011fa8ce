/*
 * Shows three onboarding pages one at a time, with a full-width button under them that moves to
 * the next page or, on the last page, calls onFinish. The current page index is kept in saveable
 * state. isLast is worked out from that index on every composition, and both the click handler and
 * the button label read it. The items list is built again on each composition from string
 * resources, and all three pages use the same image resource.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.BottomBarVisible
import app.form.TopBarVisible
import app.intro.InvoiceSectionScreen
import app.onboarding2.PagerItem
import com.lorririo.invoicemaker.R
import com.lorririo.invoicemaker.ui.screens.on_boarding.OnBoardingVm

/**
 * The onboarding pages (InvoiceSectionScreen each), one at a time, without the app's bars. Next turns
 * to the following page; on the last page it is Start, which hands over to [onFinish] (the
 * NavHost's way on to the invoices).
 */
@Composable
fun OnBoardingScreen(
    vm: OnBoardingVm,
    dispatchFirebaseEvent: (String) -> Unit,
    onFinish: () -> Any?,
) {
    // These run on every composition, not once, so the false values are set again after each
    // recomposition.
    TopBarVisible(false)
    BottomBarVisible(false)
    // Keyed on Unit, so the event fires once each time the screen enters composition, not when the
    // page changes.
    LaunchedEffect(Unit) { dispatchFirebaseEvent("on_boarding_screen_visible") }

    val items = listOf(
        PagerItem(stringResource(R.string.onboarding_title_create), 2131165365, stringResource(R.string.onboarding_text_create)),
        PagerItem(stringResource(R.string.onboarding_title_send), 2131165365, stringResource(R.string.onboarding_text_send)),
        PagerItem(stringResource(R.string.onboarding_title_track), 2131165365, stringResource(R.string.onboarding_text_track)),
    )
    // rememberSaveable keeps the page index across configuration changes. It starts at 0.
    val page = rememberSaveable { mutableStateOf(0) }
    // Plain remember, so this value starts as false again after a configuration change. It is
    // passed to every page.
    val subscribeState = remember { mutableStateOf(false) }
    // With three items lastIndex is 2, so isLast holds only while the third page is shown.
    val isLast = page.value == items.lastIndex

    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            // Indexing cannot go out of range, because page.value only grows while it is below
            // lastIndex.
            val item = items[page.value]
            InvoiceSectionScreen(subscribeState.value, item.title, item.image, item.description)
        }
        Box(
            Modifier.padding(20.dp).fillMaxWidth().height(50.dp).clip(RoundedCornerShape(25.dp))
                .background(colorResource(2131034148))
                .clickable {
                    // The event is logged before the branch, so it fires for both Next and Start.
                    dispatchFirebaseEvent("on_boarding_next_btn_clicked")
                    if (isLast) {
                        onFinish()
                    } else {
                        // Writing the state triggers a recomposition, which works out isLast and
                        // the label again.
                        page.value++
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(stringResource(if (isLast) R.string.onboarding_start else R.string.onboarding_next), color = colorResource(2131034157))
        }
    }
}
