package app.premium

import datastore.DatastoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Whether the user is premium: the DataStore flag is_premium_user, which only Play Billing sets. */
data class PremiumState(@JvmField val isPremium: Boolean) {

    companion object {
        /** The app-wide premium state; false until [follow] has read the stored flag. */
        @JvmField
        val state: MutableStateFlow<PremiumState> = MutableStateFlow(PremiumState(false))

        /** The same state under the name ClientFormSubmitAction reads. */
        val current: MutableStateFlow<PremiumState> get() = state

        /** Keeps [state] equal to the stored flag for as long as [scope] lives (started by the app). */
        fun follow(datastoreManager: DatastoreManager, scope: CoroutineScope): Job = scope.launch {
            datastoreManager.readPreference(false, "is_premium_user").collect { state.value = PremiumState(it) }
        }
    }
}

/** The premium state under its other name (`PremiumStatus.current.value.isPremium`). */
typealias PremiumStatus = PremiumState
