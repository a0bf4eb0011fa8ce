package listeners

import com.google.android.gms.tasks.OnFailureListener

/** Runs [action] when a Task fails (kind 23: the get-started Remote Config fetch). */
class TaskFailureListener(private val action: () -> Any?, val kind: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        action()
    }
}
