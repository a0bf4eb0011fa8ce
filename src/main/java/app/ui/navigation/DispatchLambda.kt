package app.ui.navigation

import app.functions.SupplierLambda
import app.inlineclass.JsonStringWriter
import app.json.DeferredDescriptor
import app.markers.JsonDescriptorBuilder
import app.nav.NavOptionsBuilder
import app.nav.NavTargets
import app.nav.PopUpToBuilder
import app.prefs.ImageRequest
import app.resources.ResourceHelpers
import app.routes.PremiumRoute
import app.serial.ReflectiveSerializer
import app.serial.SerializerLookup
import app.ui.products.UiHelpers
import app.ui.util2.UiUtils
import app.util.DrawableConverters
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Behaviour is chosen by kind. Each branch casts p1 to the type it expects, so a mismatched
 * argument throws ClassCastException. Any kind outside 0–19 is treated as a Remote Config settings
 * builder.
 */
class DispatchLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = p1 as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            1 -> {
                val builder = p1 as NavOptionsBuilder
                // The route becomes the pop target, the id is set to -1 and inclusive is cleared
                // before the popUpTo settings below are copied in.
                builder.popUpToRoute = PremiumRoute(false)
                builder.popUpToId = -1
                builder.inclusive = false
                val popUpTo = PopUpToBuilder()
                popUpTo.inclusive = true
                // The values come from a fresh PopUpToBuilder, so inclusive ends up true and
                // saveState keeps that builder's default.
                builder.inclusive = popUpTo.inclusive
                builder.popUpToSaveState = popUpTo.saveState
                Unit
            }
            2 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
            3 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
            4 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
            5 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
            6 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
            7 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
            8 -> {
                // Kind 8 returns the Int unchanged.
                val amount = p1 as Int
                amount
            }
            9 -> {
                val date = p1 as String
                Unit
            }
            10 -> {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(0, NavTargets.EmptyPopUpTo)
                Unit
            }
            11 -> {
                val date = p1 as String
                Unit
            }
            12 -> {
                val type = p1 as H6.c_2
                var s = UiHelpers.serializerOrNull(type)
                // A serializer from UiHelpers wins. The reflective one is built only when none is
                // found and the type passes isSerializableType; otherwise the result is null.
                if (s == null) s = if (SerializerLookup.isSerializableType(type)) ReflectiveSerializer(type) else null
                s
            }
            13 -> {
                val type = p1 as H6.c_2
                var s = UiHelpers.serializerOrNull(type)
                if (s == null) s = if (SerializerLookup.isSerializableType(type)) ReflectiveSerializer(type) else null
                // These returns leave invoke itself, so kind 13 yields null when either the lookup
                // or the nullable wrapping fails.
                val ser = s ?: return null
                val nullable = UiUtils.makeNullableSerializer(ser) ?: return null
                nullable
            }
            14 -> {
                val request = p1 as ImageRequest
                // Only the request's context is used, so kinds 14 and 15 both give the same bitmap
                // of one fixed drawable resource.
                val drawable = ResourceHelpers.requireDrawable(request.context, 2131165418)
                DrawableConverters.toBitmap(drawable)
            }
            15 -> {
                val request = p1 as ImageRequest
                val drawable = ResourceHelpers.requireDrawable(request.context, 2131165418)
                DrawableConverters.toBitmap(drawable)
            }
            16 -> {
                val builder = p1 as JsonDescriptorBuilder
                val name = "JsonPrimitive"
                val fallbackDescriptor = SupplierLambda(7)
                // The element order fixes each element's index in the descriptor. Every descriptor
                // is wrapped in DeferredDescriptor around a supplier instead of being built here.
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
                Unit
            }
            17 -> {
                val entry = p1 as Map.Entry<*, *>
                val k = entry.key as String
                val v = entry.value as b7.m_2
                // The key is quoted through JsonStringWriter and the value is appended as its
                // string form, so key name gives "name": followed by v.
                buildString {
                                                JsonStringWriter.quote(this, k)
                                                append(':')
                                                append(v)
                                            }
            }
            18 -> {
                val link = p1 as String
                Unit
            }
            19 -> {
                val result = p1 as Boolean
                Unit
            }
            else -> {
                (p1 as FirebaseRemoteConfigSettings.Builder).setMinimumFetchIntervalInSeconds(0L)
                Unit
            }
        }
    }
}
