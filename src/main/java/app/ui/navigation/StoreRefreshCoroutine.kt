/*
 * Suspend lambda that calls b on the held T0_2 when launched.
 */
package app.ui.navigation

import Q.T0_2

class StoreRefreshCoroutine(
    val snapshotStateObserver: T0_2,
) : suspend (M6.w_2) -> Unit {
    override suspend fun invoke(scope: M6.w_2) {
        snapshotStateObserver.b()
    }
}
