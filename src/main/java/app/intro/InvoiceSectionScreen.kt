package app.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One onboarding page: the picture, the title and the text under it. [showSubscriptionPopUp] is
 * the onboarding's subscription pop-up state, which the page reads (so it recomposes with it) but
 * draws nothing for.
 */
@Composable
fun InvoiceSectionScreen(@Suppress("UNUSED_PARAMETER") showSubscriptionPopUp: Boolean, title: String, image: Int, description: String) {
    Column(
        Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(image), null, Modifier.size(160.dp))
        Text(title, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(description, Modifier.fillMaxWidth(), color = colorResource(2131034145), textAlign = TextAlign.Center)
    }
}
