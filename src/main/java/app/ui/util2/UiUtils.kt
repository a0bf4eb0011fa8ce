package app.ui.util2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.BackButtonVisible
import app.form.BottomBarVisible
import app.form.TopBarActions
import app.form.TopBarTitle
import app.form.TopBarVisible
import app.navigation.routes.NavigateToBankInfoScreen
import app.navigation.routes.NavigateToBusinessScreen
import app.navigation.routes.NavigateToInAppPurchaseScreen
import app.navigation.routes.NavigateToJalvoVanScreen
import app.navigation.routes.NavigateToSignatureScreen
import app.navigation.routes.NavigateToTemplateScreen
import app.navigation.routes.NavigationRoute
import com.lorririo.invoicemaker.R
import com.lorririo.invoicemaker.ui.screens.setting.SettingVm

object UiUtils {

    /**
     * The settings tab: one row per place to go. A tap logs the row's click event and hands
     * [onNavigate] the matching settings event; the NavHost turns it into a route.
     */
    @Composable
    fun SettingsScreen(
        vm: SettingVm,
        dispatchFirebaseEvent: (String) -> Unit,
        onNavigate: (NavigationRoute) -> Unit,
    ) {
        TopBarVisible(true)
        BackButtonVisible(false)
        TopBarTitle(stringResource(R.string.settings))
        TopBarActions {}
        BottomBarVisible(true)
        LaunchedEffect(Unit) { dispatchFirebaseEvent("setting_screen_visible") }

        val rows = listOf(
            Triple(R.string.settings_upgrade_plan, "setting_upgrade_plan_btn_clicked", NavigateToInAppPurchaseScreen),
            Triple(R.string.settings_business_info, "setting_business_info_btn_clicked", NavigateToBusinessScreen),
            Triple(R.string.settings_bank_info, "setting_bank_info_btn_clicked", NavigateToBankInfoScreen),
            Triple(R.string.settings_template, "setting_template_btn_clicked", NavigateToTemplateScreen),
            Triple(2131755242, "setting_inv_setting_btn_clicked", NavigateToJalvoVanScreen),
            Triple(R.string.settings_signature, "setting_signature_btn_clicked", NavigateToSignatureScreen),
        )
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            rows.forEach { (label, event, route) ->
                Row(
                    Modifier.fillMaxWidth(0.9f).height(60.dp).clip(RoundedCornerShape(10.dp))
                        .background(colorResource(2131034158))
                        .clickable {
                            dispatchFirebaseEvent(event)
                            onNavigate(route)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(Modifier.width(15.dp))
                    Text(stringResource(label))
                }
            }
        }
    }
}
