package app.navigation.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Where the settings list sends the user. The Java files beside this one (NavigationRoute.java,
// NavigateTo*.java) are the compiled form of these serializable data objects; the serial names
// are theirs.

@Serializable
@SerialName("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent")
sealed interface NavigationRoute

@Serializable
@SerialName("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToBankInfoScreen")
data object NavigateToBankInfoScreen : NavigationRoute

@Serializable
@SerialName("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToBusinessScreen")
data object NavigateToBusinessScreen : NavigationRoute

@Serializable
@SerialName("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToInAppPurchaseScreen")
data object NavigateToInAppPurchaseScreen : NavigationRoute

@Serializable
@SerialName("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToJalvoVanScreen")
data object NavigateToJalvoVanScreen : NavigationRoute

@Serializable
@SerialName("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToSignatureScreen")
data object NavigateToSignatureScreen : NavigationRoute

@Serializable
@SerialName("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToTemplateScreen")
data object NavigateToTemplateScreen : NavigationRoute
