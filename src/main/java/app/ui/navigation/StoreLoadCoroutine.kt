/*
 * Suspend lambda that calls b on its T0_2 value when launched.
 */
package app.ui.navigation

import Q.T0_2

class StoreLoadCoroutine(
    val currentPlayerCharacter: T0_2,
) : suspend (M6.w_2) -> Unit {
    override suspend fun invoke(scope: M6.w_2) {
        currentPlayerCharacter.b()
    }
}
