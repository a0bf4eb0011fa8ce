/*
 * Routes completions from Play services Tasks and from f_2 callbacks into continuation. The
 * exception is checked first, so a failed task resumes with that exception even if it is also
 * cancelled. A cancelled task passes null to o, and a successful one resumes with its result. The
 * f callback resumes with the given Throwable, and l resumes with m cast unchecked to T.
 */
package tasks

import M6.h_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import w7.M_2
import w7.c_2
import w7.f_2

/**
 * 将 Google Play 服务的 Task 与 Call 回调桥接到协程。
 * 所有回调（成功/取消/失败）统一转发给 [continuation]。
 */
class TaskResultListener<T>(
    val continuation: h_2<T?>
) : OnCompleteListener<T>, f_2 {

    /* -------------------- Task 回调 -------------------- */

    override fun onComplete(task: Task<T>) {
        val ex = task.exception
        when {
            ex != null -> continuation.resumeWithException(ex)
            task.isCanceled -> continuation.o(null)
            else -> continuation.resume(task.result)
        }
    }

    /* -------------------- Call 回调 -------------------- */

    override fun f(call: c_2, e: Throwable) {
        continuation.resumeWithException(e)
    }

    /**
     * The cast is unchecked, so a mismatched type is not caught here and only surfaces where the
     * resumed value is used as T.
     */
    override fun l(call: c_2, m: M_2) {
        @Suppress("UNCHECKED_CAST")
        continuation.resume(m as T)
    }
}
