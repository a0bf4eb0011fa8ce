/*
 * Runs one deferred action per instance, chosen by the integer kind given at construction, so one
 * Runnable class can be posted to handlers and executors for many unrelated call sites. Each
 * branch casts target and argument to the types that kind expects and forwards them, so the
 * creator must pair kind, target and argument correctly or run throws ClassCastException. Kind 0
 * is the one DelayedTaskScheduler posts; kind 28 and the fallback both run a task and then advance
 * a SerialExecutor, differing only in which slot holds which.
 */
package app.scheduling

import app.autofill.WorkController
import app.autofill.WorkToken
import app.constraints.StateTracker
import app.core.ItemQueue
import app.core.ItemRunner
import app.core.QueuedItem
import app.coroutine.UiHelpers
import app.forms.FormValueHelpers
import app.functions.Function1
import app.functions.Function2
import app.lifecycle.ViewModelProviderUtils
import app.listeners.StateListener
import app.messages.MessageHandler
import app.params.ParamsHandler
import app.platform.PlatformInfo
import app.room.multiinstance.SqlQuery
import app.translation.TranslationTarget
import app.work.SerialExecutor
import android.app.job.JobParameters
import android.content.Context
import android.database.Cursor
import android.util.LongSparseArray
import android.view.MotionEvent
import android.webkit.WebView
import androidx.work.impl.WorkDatabase
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.vungle.ads.B0_2
import com.vungle.ads.d0_2
import com.vungle.ads.internal.network.g_2
import com.vungle.ads.internal.q_2
import com.vungle.ads.internal.util.h_2
import com.vungle.ads.x_2
import java.util.UUID

/**
 * Runs one of several deferred actions, selected by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        val argument = this.argument
        val target = this.target
        // Values outside 0 to 28, including negatives, fall to the else branch rather than
        // failing.
        when (kind) {
            // Fired by the Handler after DelayedTaskScheduler's delay; passes the token and the
            // fixed code 3 to the owner's stopWork.
            0 -> {
                (target as DelayedTaskScheduler).owner.stopWork(argument as WorkToken, 3)
            }
            1 -> {
                // Listeners are notified in list order, and currentState is read again for each
                // listener, so each sees the tracker's value at the moment of its own call.
                for (listener in (target as List<StateListener>)) {
                    listener.onStateChanged((argument as StateTracker).currentState)
                }
            }
            2 -> {
                // cancelWorkById is called with the id's string form.
                val s = (argument as UUID).toString()
                ViewModelProviderUtils.cancelWorkById(target as WorkController, s)
            }
            3 -> {
                val dao = (target as WorkDatabase).w()
                // Picks ids of work specs carrying the bound tag whose state is outside the listed
                // set; the single placeholder is filled by the bindString below.
                val statement = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)")
                statement.bindString(1, "offline_ping_sender_work")
                val database = dao.database
                database.assertNotInTransaction()
                val cursor: Cursor = FormValueHelpers.query(database, statement)
                val list: ArrayList<String>
                try {
                    // Sized to the row count so the list does not grow while ids are copied.
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                // Cancellation runs only after the cursor is closed, one call per collected id; an
                // empty result cancels nothing.
                for (s in list) {
                    ViewModelProviderUtils.cancelWorkById(argument as WorkController, s)
                }
            }
            4 -> {
                ParamsHandler.handle(target as ParamsHandler, argument as HashMap<*, *>)
            }
            5 -> {
                MessageHandler.handle(target as MessageHandler, argument as String)
            }
            6 -> {
                // Kind 6 wraps the item together with its queue in an ItemRunner and hands that to
                // the queue's own executor.
                val holder = target as ItemQueue
                val item = argument as QueuedItem
                val sequence = ItemQueue.sequence
                val wrapper = ItemRunner(item, holder)
                holder.executor.execute(wrapper)
            }
            7 -> {
                // Kinds 7 through 25 each cast both values and forward them to a single static
                // call; nothing is returned or retried here.
                AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity, argument as Long)
            }
            8 -> {
                com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, argument as MotionEvent)
            }
            9 -> {
                com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView)
            }
            10 -> {
                com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, argument as AppLovinAd)
            }
            11 -> {
                com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2, argument as AppLovinNativeAdImpl)
            }
            12 -> {
                AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd)
            }
            13 -> {
                UserMetadata.b(target as UserMetadata, argument as List<*>)
            }
            14 -> {
                x_2.a(target as x_2, argument as B0_2)
            }
            15 -> {
                val result = argument as B0_2
                com.vungle.ads.A_2.a.b(target as com.vungle.ads.A_2, result)
            }
            16 -> {
                val result = argument as B0_2
                com.vungle.ads.d0_2.b.c(target as d0_2, result)
            }
            17 -> {
                val result = argument as B0_2
                com.vungle.ads.internal.d_2.a.e(target as com.vungle.ads.internal.d_2, result)
            }
            18 -> {
                q_2.c(target as q_2, argument as B0_2)
            }
            19 -> {
                com.vungle.ads.internal.load.d_2.a.a(target as com.vungle.ads.internal.load.d_2, argument as Throwable)
            }
            20 -> {
                g_2.a(target as g_2, argument as String)
            }
            21 -> {
                com.vungle.ads.internal.platform.a_2.a(target as com.vungle.ads.internal.platform.a_2, argument as PlatformInfo)
            }
            22 -> {
                com.vungle.ads.internal.ui.c_2.a(target as com.vungle.ads.internal.ui.c_2, argument as WebView)
            }
            23 -> {
                val value = argument as com.vungle.ads.internal.util.a_2
                com.vungle.ads.internal.util.a_2.a(target as Context, value)
            }
            24 -> {
                val function = argument as Function2
                h_2.b(target as String, function)
            }
            25 -> {
                val function = argument as Function1
                h_2.a(target as String, function)
            }
            26 -> {
                // Kind 26 reports the job as finished with false, which tells the job scheduler
                // not to reschedule it.
                val staticValue = JobInfoSchedulerService.a
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            27 -> {
                UiHelpers.applyTranslationResponses(target as TranslationTarget, argument as LongSparseArray<*>)
            }
            28 -> {
                val runnable = argument as Runnable
                val wrapper = target as SerialExecutor
                // scheduleNext sits in finally so the executor moves to its next task even when
                // this one throws; the exception still propagates.
                try {
                    runnable.run()
                } finally {
                    wrapper.scheduleNext()
                }
            }
            else -> {
                // Same as kind 28 with roles swapped: here target is the task and argument the
                // SerialExecutor, e.g. kind 29 with a Runnable target.
                val runnable = target as Runnable
                val wrapper = argument as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    wrapper.scheduleNext()
                }
            }
        }
    }
}
