package app.ui.business

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of the create-business route: opened from the settings flow (25) or for
 * the invoice's result (27); either way one copy of the screen stays on top.
 */
class BusinessRouteOptions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as NavOptionsBuilder).launchSingleTop = true
        return Unit
    }
}
