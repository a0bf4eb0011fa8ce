package app.onboarding

import android.app.Activity
import android.app.Application
import ads.AdsManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * The UMP consent step that runs after the Remote Config fetch (ActionRunner): updates the consent
 * information; ConsentFlowCallback then shows the form if one is required, and
 * ConsentFormDismissListener initialises ads when they may be requested. [onComplete] gets the
 * outcome; a failed update reports false.
 */
class ConsentFlow(
    private val activity: Activity,
    private val application: Application,
    private val adsManager: AdsManager,
    private val onComplete: ConsentResultHandler,
) : () -> Unit {

    override fun invoke() {
        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        consentInfo.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            ConsentFlowCallback(activity, consentInfo, onComplete, application, adsManager),
            ConsentInformation.OnConsentInfoUpdateFailureListener { onComplete(false) },
        )
    }
}
