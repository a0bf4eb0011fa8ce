package app.form

/** The key of the lazy list item at an index: the list's [kind] and the position. */
class ListItemKeyLambda(private val list: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = "$kind-$index"
}
