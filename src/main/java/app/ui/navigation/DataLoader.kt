package app.ui.navigation

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DataLoader(
    private val store: DrawerState,
) : suspend (CoroutineScope) -> Unit {

    /** The form a coroutine's launch builds (the completion is not kept). */
    constructor(store: DrawerState, completion: Continuation<*>?) : this(store)

    /**
     * Calls store.b() unconditionally, unlike StateWatcher, which checks the flag and store.c()
     * first.
     */
    suspend fun load() {
        store.close()
    }

    /** Closes the drawer, as the block of a launch (StoreLoad/StoreRefreshCoroutine point here). */
    override suspend fun invoke(scope: CoroutineScope) = load()
}
