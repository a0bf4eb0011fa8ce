/*
 * Identifies a stored entry by a string plus extras map. Equality and hashCode both use both
 * fields, so equal keys hash alike and work as map or cache keys.
 */
package app.store

import app.ui.products.UiHelpers

class Key(
    val key: String,
    extras: Map<String, Any>
) {
    // Extras are kept as an immutable copy
    val extras: Map<String, Any> = UiHelpers.toImmutableMap(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is Key && key == other.key && extras == other.extras
    }

    override fun hashCode(): Int = key.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
