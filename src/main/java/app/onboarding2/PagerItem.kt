package app.onboarding2

/** One onboarding page: its title, its picture (a drawable id) and the text under it. */
data class PagerItem(val title: String, val image: Int, val description: String)
