/*
 * Converts navigation arguments of several model types to and from JSON text, both in a Bundle and
 * in a route string. The single `typeIndex` picks the serializer in every method, and the stored
 * text carries no type marker, so writing and reading must use the same index. `put` and `get`
 * keep plain JSON in the bundle. `serializeAsValue` URL-encodes the JSON for routes, and
 * `parseValue` decodes it again. Index 4 uses the same model as index 0, and any index outside 0
 * to 5 falls through to BusinessItem.
 */
package app.ui.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.InvoiceItem
import app.invoice.models.ProductItem
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * A NavType that stores one of several @Serializable models as JSON using kotlinx.serialization.
 * [typeIndex] selects which model's serializer is used.
 */
class SerializableNavType(isNullableAllowed: Boolean, val typeIndex: Int) :
    NavType<Any?>(isNullableAllowed = isNullableAllowed) {

    /**
     * Reads the serialized value from the bundle and decodes it to the appropriate type.
     */
    override fun get(bundle: Bundle, key: String): Any? {
        // No URL decoding happens here because `put` writes plain JSON. A missing key or a stored
        // null string gives null before any decoding.
        return when (typeIndex) {
            0 -> bundle.getString(key)?.let { Json.decodeFromString(InvoiceEstimateProductItem.serializer().nullable, it) }
            1 -> bundle.getString(key)?.let { Json.decodeFromString(InvoiceItem.serializer().nullable, it) }
            2 -> bundle.getString(key)?.let { Json.decodeFromString(EstimateItem.serializer().nullable, it) }
            3 -> bundle.getString(key)?.let { Json.decodeFromString(ProductItem.serializer().nullable, it) }
            4 -> bundle.getString(key)?.let { Json.decodeFromString(InvoiceEstimateProductItem.serializer().nullable, it) }
            5 -> bundle.getString(key)?.let { Json.decodeFromString(ClientItem.serializer().nullable, it) }
            else -> bundle.getString(key)?.let { Json.decodeFromString(BusinessItem.serializer().nullable, it) }
        }
    }

    /**
     * Parses the value from a URL-encoded JSON string; the literal "null" yields null.
     */
    override fun parseValue(value: String): Any? {
        // The "null" check runs on the still-encoded text, which works because `Uri.encode` leaves
        // "null" unchanged. The default Json instance is used, so text that does not fit the
        // chosen model throws instead of returning null.
        return when (typeIndex) {
            0 -> if (value == "null") null else Json.decodeFromString(InvoiceEstimateProductItem.serializer().nullable, Uri.decode(value))
            1 -> if (value == "null") null else Json.decodeFromString(InvoiceItem.serializer().nullable, Uri.decode(value))
            2 -> if (value == "null") null else Json.decodeFromString(EstimateItem.serializer().nullable, Uri.decode(value))
            3 -> if (value == "null") null else Json.decodeFromString(ProductItem.serializer().nullable, Uri.decode(value))
            4 -> if (value == "null") null else Json.decodeFromString(InvoiceEstimateProductItem.serializer().nullable, Uri.decode(value))
            5 -> if (value == "null") null else Json.decodeFromString(ClientItem.serializer().nullable, Uri.decode(value))
            else -> if (value == "null") null else Json.decodeFromString(BusinessItem.serializer().nullable, Uri.decode(value))
        }
    }

    /**
     * Writes the value to the bundle as a JSON string, or null when the value is null.
     */
    override fun put(bundle: Bundle, key: String, value: Any?) {
        // The unchecked cast throws ClassCastException when the value is a different model than
        // the one `typeIndex` selects. A null value stores a null string, which `get` reads back
        // as null.
        when (typeIndex) {
            0 -> bundle.putString(key, value?.let { Json.encodeToString(InvoiceEstimateProductItem.serializer(), it as InvoiceEstimateProductItem) })
            1 -> bundle.putString(key, value?.let { Json.encodeToString(InvoiceItem.serializer(), it as InvoiceItem) })
            2 -> bundle.putString(key, value?.let { Json.encodeToString(EstimateItem.serializer(), it as EstimateItem) })
            3 -> bundle.putString(key, value?.let { Json.encodeToString(ProductItem.serializer(), it as ProductItem) })
            4 -> bundle.putString(key, value?.let { Json.encodeToString(InvoiceEstimateProductItem.serializer(), it as InvoiceEstimateProductItem) })
            5 -> bundle.putString(key, value?.let { Json.encodeToString(ClientItem.serializer(), it as ClientItem) })
            else -> bundle.putString(key, value?.let { Json.encodeToString(BusinessItem.serializer(), it as BusinessItem) })
        }
    }

    /**
     * Encodes the object to a string using kotlinx.serialization. The object is serialized to JSON
     * (or "null" for a null value) and then URL-encoded to handle special characters.
     */
    override fun serializeAsValue(value: Any?): String {
        // A null value becomes the text "null", which `parseValue` turns back into null. A
        // non-null value becomes its model's JSON, so JSON text such as {"a":1} comes out as
        // %7B%22a%22%3A1%7D after the encoding below.
        val result = when (typeIndex) {
            0 -> value?.let { Json.encodeToString(InvoiceEstimateProductItem.serializer(), it as InvoiceEstimateProductItem) } ?: "null"
            1 -> value?.let { Json.encodeToString(InvoiceItem.serializer(), it as InvoiceItem) } ?: "null"
            2 -> value?.let { Json.encodeToString(EstimateItem.serializer(), it as EstimateItem) } ?: "null"
            3 -> value?.let { Json.encodeToString(ProductItem.serializer(), it as ProductItem) } ?: "null"
            4 -> value?.let { Json.encodeToString(InvoiceEstimateProductItem.serializer(), it as InvoiceEstimateProductItem) } ?: "null"
            5 -> value?.let { Json.encodeToString(ClientItem.serializer(), it as ClientItem) } ?: "null"
            else -> value?.let { Json.encodeToString(BusinessItem.serializer(), it as BusinessItem) } ?: "null"
        }
        // Encoding keeps the quotes, braces and slashes in the JSON from breaking the route
        // string, and `parseValue` reverses it with `Uri.decode`.
        return Uri.encode(result)
    }
}
