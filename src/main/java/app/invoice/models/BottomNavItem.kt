package app.invoice.models

/**
 * route is typed Any, so nothing here restricts what destination value it holds.
 */
data class BottomNavItem (
  val route: Any,
  val label: String,
  val inactiveIcon: Int,
  val activeIcon: Int
)
