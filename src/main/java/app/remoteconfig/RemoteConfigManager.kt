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
    /** "Inter_Counter": an interstitial is shown on every this-many-th change. */
    var interCounter: Int = 2

    /** Start routing (GetStartedScreen): later starts open the dashboard at once. */
    val openDashboardDirectly: Boolean get() = redirectUserToDashboard
    /** Start routing: later starts show the language screen instead of the premium screen. */
    val skipPremiumScreen: Boolean get() = showLanguageSecondTime

    /** The interstitial before leaving the onboarding (its next button). */
    val adEnabled: Boolean get() = interOnboarding
    /** The interstitials before the bottom bar's tabs and on closing the premium screen. */
    val invoicesAdEnabled: Boolean get() = interInvoices
    val estimatesAdEnabled: Boolean get() = interEstimates
    val productsAdEnabled: Boolean get() = interProducts
    val clientsAdEnabled: Boolean get() = interClients
    val premiumCloseAdEnabled: Boolean get() = interPremium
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

    /**
     * Fetches and activates the server's values, then copies them into the switches; until the
     * fetch completes the switches hold their initial values, which are the defaults above.
     */
    fun fetchConfigFlags() {
        remoteConfig.fetchAndActivate().addOnCompleteListener { readConfigFlags() }
    }

    /** Copies the active values (fetched, else the defaults) into the switches. */
    fun readConfigFlags() {
        resumeAppOpen = remoteConfig.getBoolean("Resume_AppOpen")
        splashAppOpen = remoteConfig.getBoolean("Splash_AppOpen")
        bannerDashboard = remoteConfig.getBoolean("Banner_Dashboard")
        interClients = remoteConfig.getBoolean("Inter_Clients")
        interCounter = remoteConfig.getLong("Inter_Counter").toInt()
        interEstimates = remoteConfig.getBoolean("Inter_Estimates")
        interInvoices = remoteConfig.getBoolean("Inter_Invoices")
        interLanguage = remoteConfig.getBoolean("Inter_Language")
        interOnboarding = remoteConfig.getBoolean("Inter_Onboarding")
        interPremium = remoteConfig.getBoolean("Inter_Premium")
        interProducts = remoteConfig.getBoolean("Inter_Products")
        interSplash = remoteConfig.getBoolean("Inter_Splash")
        nativeExit = remoteConfig.getBoolean("Native_Exit")
        nativeLanguage = remoteConfig.getBoolean("Native_Language")
        nativeOnboarding = remoteConfig.getBoolean("Native_Onboarding")
        redirectUserToDashboard = remoteConfig.getBoolean("Redirect_User_To_Dashboard")
        showLanguageSecondTime = remoteConfig.getBoolean("Show_Language_Second_Time")
        forceAppUpdate = remoteConfig.getBoolean("Force_App_Update")
    }

}
