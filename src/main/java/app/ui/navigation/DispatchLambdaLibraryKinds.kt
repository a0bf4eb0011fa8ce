// Kinds 12, 13, 16 and 17 of DispatchLambda (app/ui/navigation/DispatchLambda.kt), moved here
// unchanged: copies of kotlinx.serialization internals (serializer lookup by KClass, the nullable
// wrapper, the JsonElement descriptor's elements, a JsonObject entry's toString) that R8 merged into
// the app's lambda class. The real kotlinx-serialization library provides them.
package app.ui.navigation

import app.functions.SupplierLambda
import app.inlineclass.JsonStringWriter
import app.json.DeferredDescriptor
import app.markers.JsonDescriptorBuilder
import app.serial.ReflectiveSerializer
import app.serial.SerializerLookup
import app.ui.products.UiHelpers
import app.ui.util2.UiUtils

            /**
             * Kind 12 returns a serializer for the type in p1, or null. UiHelpers.serializerOrNull
             * is tried first. A ReflectiveSerializer is built only when that gives null and
             * SerializerLookup.isSerializableType holds.
             */
            12 -> {
                val type = p1 as H6.c_2
                var s = UiHelpers.serializerOrNull(type)
                if (s == null) s = if (SerializerLookup.isSerializableType(type)) ReflectiveSerializer(type) else null
                s
            }
            /**
             * Kind 13 repeats kind 12's lookup, then wraps the result with
             * UiUtils.makeNullableSerializer.
             */
            13 -> {
                val type = p1 as H6.c_2
                var s = UiHelpers.serializerOrNull(type)
                if (s == null) s = if (SerializerLookup.isSerializableType(type)) ReflectiveSerializer(type) else null
                // These returns leave invoke itself with null, so a missing serializer and a
                // failed wrap look the same to the caller.
                val ser = s ?: return null
                val nullable = UiUtils.makeNullableSerializer(ser) ?: return null
                nullable
            }
            /**
             * Kind 16 adds five named elements, each a DeferredDescriptor around its own
             * SupplierLambda. The supplier kinds run in step with the names, 7 for JsonPrimitive
             * through 11 for JsonArray, and the order of the calls fixes each element's position.
             */
            16 -> {
                val builder = p1 as JsonDescriptorBuilder
                val name = "JsonPrimitive"
                val fallbackDescriptor = SupplierLambda(7)
                builder.element(
                                     name,
                                     DeferredDescriptor(fallbackDescriptor)
                                 )
                val name1 = "JsonNull"
                val fallbackDescriptor1 = SupplierLambda(8)
                builder.element(
                                     name1,
                                     DeferredDescriptor(fallbackDescriptor1)
                                 )
                val name2 = "JsonLiteral"
                val fallbackDescriptor2 = SupplierLambda(9)
                builder.element(
                                     name2,
                                     DeferredDescriptor(fallbackDescriptor2)
                                 )
                val name3 = "JsonObject"
                val fallbackDescriptor3 = SupplierLambda(10)
                builder.element(
                                     name3,
                                     DeferredDescriptor(fallbackDescriptor3)
                                 )
                val name4 = "JsonArray"
                val fallbackDescriptor4 = SupplierLambda(11)
                builder.element(
                                     name4,
                                     DeferredDescriptor(fallbackDescriptor4)
                                 )
                // The builder is changed in place, so this kind only yields Unit.
                Unit
            }
            /**
             * Kind 17 renders one map entry as the quoted key, a colon and then the value's own
             * text. For key total and a value that prints as 5, the result is the quoted total
             * followed by :5.
             */
            17 -> {
                // Keys must be Strings and values b7.m_2; any other entry fails the cast.
                val entry = p1 as Map.Entry<*, *>
                val k = entry.key as String
                val v = entry.value as b7.m_2
                buildString {
                                                JsonStringWriter.quote(this, k)
                                                append(':')
                                                append(v)
                                            }
            }
