package app.ui.navigation

import Q.T0_2

class DataLoader(
    private val store: T0_2,
) {
    /**
     * Calls store.b() unconditionally, unlike StateWatcher, which checks the flag and store.c()
     * first.
     */
    suspend fun load() {
        store.b()
    }
}
