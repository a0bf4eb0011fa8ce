package app.ui.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Started with the native-ad request, in the slot's scope: once the slot has had its time
 * ([SHOW_MILLIS], counted from the request), calls [adCallback] so its owner can close it (the
 * exit dialog then shows its buttons). Leaving the slot cancels it.
 */
class NativeAdLoadCoroutine(private val adCallback: Function0<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(SHOW_MILLIS)
        adCallback.invoke()
    }

    companion object {
        const val SHOW_MILLIS = 5_000L
    }
}
