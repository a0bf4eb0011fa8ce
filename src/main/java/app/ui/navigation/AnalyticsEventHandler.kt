/*
 * Wraps a string callback: invoking it forwards the event name to ScreenDependencies.trackEvent
 * together with the stored logger.
 */
package app.ui.navigation

import config.ScreenDependencies

class AnalyticsEventHandler @JvmOverloads constructor(@JvmField val logger: ScreenDependencies, @JvmField val eventKind: Int) : (String) -> Unit {

override fun invoke(eventName: String) {
    // Kinds 0 to 20 and any other value reach the same call, so eventKind does not change what is
    // tracked.
    when (this.eventKind) {
        0,
        1,
        2,
        3,
        4,
        5,
        6,
        7,
        8,
        9,
        10,
        11,
        12,
        13,
        14,
        15,
        16,
        17,
        18,
        19,
        20 -> {
            ScreenDependencies.trackEvent(this.logger, eventName)
        }

        else -> {
            ScreenDependencies.trackEvent(this.logger, eventName)
        }
    }
}
}
