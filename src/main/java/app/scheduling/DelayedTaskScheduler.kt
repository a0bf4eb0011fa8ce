/*
 * Posts one delayed DispatchRunnable per token on the scheduler's Handler and keeps it in a
 * lock-guarded map, so cancel can remove that exact instance before it fires and stops the token's
 * work.
 */
package app.scheduling

import android.os.Handler
import app.autofill.WorkToken
import app.launcher.ScreenLambda
import app.util2.HandlerScheduler
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Stops the work of a token once [delayMillis] has passed, unless it was cancelled before.
 */
class DelayedTaskScheduler(
    val runnableScheduler: HandlerScheduler,
    val owner: ScreenLambda
) {
    /**
     * 90 minutes, that is 5,400,000 ms.
     */
    val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
    val lock = Any()
    val pendingRunnables = LinkedHashMap<WorkToken, Runnable>()

    fun cancel(token: WorkToken) {
        val runnable =
            synchronized(lock) {
                pendingRunnables.remove(token)
            }

        // Null when the token has no entry, so there is nothing to remove.
        if (runnable != null) {
            (runnableScheduler.handler as Handler).removeCallbacks(runnable)
        }
    }

    fun schedule(token: WorkToken) {
        val dispatch = DispatchRunnable(0, this, token)

        synchronized(lock) {
            val runnable = pendingRunnables.put(token, dispatch)
        }
        val scheduler = runnableScheduler
        val delay = delayMillis
        (scheduler.handler as Handler).postDelayed(dispatch, delay)
    }
}
