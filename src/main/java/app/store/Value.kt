/*
 * Pairs an Image with an extras map. Equality and hashCode both cover both fields, so two Values
 * built from equal images and equal extras compare and hash as the same.
 */
package app.store

import app.image.Image
import app.ui.products.UiHelpers

class Value(
    val image: Image,
    extras: Map<String, Any>
) {
    // Extras are kept as an immutable copy
    val extras: Map<String, Any> = UiHelpers.toImmutableMap(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is Value && image == other.image && extras == other.extras
    }

    override fun hashCode(): Int = image.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Value(image=$image, extras=$extras)"
}
