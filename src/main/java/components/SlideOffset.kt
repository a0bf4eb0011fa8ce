package components

/** How far the snackbar slides in and out: its full height (kind 8; every kind is the same). */
class SlideOffset(val kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
