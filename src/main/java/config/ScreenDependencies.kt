package config

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The hub the screens share: it logs their analytics events. Screens receive it from the
 * navigation host and hand it to their event callbacks.
 */
class ScreenDependencies(
    val firebaseAnalytics: FirebaseAnalytics,
    val context: Context,
) {
    companion object {
        /** Logs one screen or click event under its exact name. */
        @JvmStatic
        fun trackEvent(logger: ScreenDependencies, eventName: String) {
            logger.firebaseAnalytics.logEvent(eventName, Bundle())
        }
    }
}
