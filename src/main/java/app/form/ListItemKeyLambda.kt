package app.form

/**
 * The content type of a lazy list's rows (`items(count, key, contentType)`); kind tells which list
 * it serves. Every row of one list shares the same type, so Compose reuses their layouts.
 */
class ListItemKeyLambda(private val items: List<Any?>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = kind
}
