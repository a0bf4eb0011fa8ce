package app.onboarding

import app.remoteconfig.RemoteConfigManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The Remote Config fetch of the get-started screen (RemoteConfigFetchCoroutine) has ended: the
 * switches take the active values and, when the fetch succeeded, [onSuccess] runs (a failure is
 * left to its failure listener).
 */
class RemoteConfigCompleteListener(
    private val manager: RemoteConfigManager,
    private val onSuccess: () -> Any?,
    private val onFailure: () -> Any?,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        manager.readConfigFlags()
        if (task.isSuccessful) onSuccess()
    }
}
