package app.invoice.models

/**
 * route is typed Any, so nothing here restricts what destination value it holds.
 */
data class BottomNavItem (
  val route: Any,
  val label: String,
  val inactiveIcon: Int,
  val activeIcon: Int
) {
  /** The bottom bar's order: the selected icon, the plain icon, then route and label. */
  constructor(activeIcon: Int, inactiveIcon: Int, route: Any, label: String) :
    this(route, label, inactiveIcon, activeIcon)

  // The names the bottom bar's icon slot reads them by.
  val selectedIconRes: Int get() = activeIcon
  val iconRes: Int get() = inactiveIcon
}
