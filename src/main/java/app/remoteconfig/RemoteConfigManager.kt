package app.remoteconfig

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

/**
 * Holds the ad, navigation and update switches, keyed by the Remote Config parameter names set
 * below.
 */
class RemoteConfigManager(val appContext: Context)  {

    var resumeAppOpen: Boolean = false
    var splashAppOpen: Boolean = false
    var bannerDashboard: Boolean = false
    var interClients: Boolean = false
    var interEstimates: Boolean = false
    var interInvoices: Boolean = false
    var interLanguage: Boolean = false
    var interOnboarding: Boolean = false
    var interPremium: Boolean = false
    var interProducts: Boolean = false
    var interSplash: Boolean = false
    var nativeExit: Boolean = false
    var nativeLanguage: Boolean = false
    var nativeOnboarding: Boolean = false
    var redirectUserToDashboard: Boolean = false
    var showLanguageSecondTime: Boolean = false
    var forceAppUpdate: Boolean = false
    /**
     * This is the default Firebase app's shared instance, so these settings and defaults apply
     * app-wide.
     */
    val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // A fetch within 10 seconds of the last successful one returns cached values.
                minimumFetchIntervalInSeconds = 10
            }
        )
        // These values apply until fetched ones are activated, and for any key the server omits.
        remoteConfig.setDefaultsAsync(
            mapOf(


                // Ads
                "Resume_AppOpen" to false,
                "Splash_AppOpen" to false,
                "Banner_Dashboard" to false,


                // Interstitials
                "Inter_Clients" to false,
                "Inter_Counter" to 2,
                "Inter_Estimates" to false,
                "Inter_Invoices" to false,
                "Inter_Language" to false,
                "Inter_Onboarding" to false,
                "Inter_Premium" to false,
                "Inter_Products" to false,
                "Inter_Splash" to false,

                // Natives
                "Native_Exit" to false,
                "Native_Language" to false,
                "Native_Onboarding" to false,


                // Navigation
                "Redirect_User_To_Dashboard" to false,
                "Show_Language_Second_Time" to false,

                //App Update
                "Force_App_Update" to false,

            )
        )
    }

}
