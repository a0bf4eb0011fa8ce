package app.navigation

import androidx.navigation.NavOptionsBuilder
import app.routes.LanguagesRoute

/**
 * The navigation options of the language screen's way on in the first run, to Premium (20) or to
 * onboarding (21): the language screen leaves the back stack.
 */
class NavOptionsAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as NavOptionsBuilder).popUpTo<LanguagesRoute> { inclusive = true }
        return Unit
    }
}
