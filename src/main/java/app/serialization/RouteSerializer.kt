package app.serialization

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import kotlinx.serialization.KSerializer

/** Decodes a typed route from a back stack entry's arguments. */
object RouteSerializer {
    @Suppress("UNCHECKED_CAST")
    fun <T> decode(serializer: KSerializer<*>, bundle: Bundle, typeMap: Map<String, NavType<*>>): T =
        (serializer as KSerializer<T>).decodeArguments(bundle, typeMap)
}
