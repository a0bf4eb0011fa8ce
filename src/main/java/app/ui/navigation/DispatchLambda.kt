/*
 * Holds many small callbacks in one function object, with `kind` fixed at construction picking
 * which one runs. The callbacks set navigation options (popping back or launching single-top),
 * hand an Int back unchanged, render a drawable as an image bitmap, or change remote-config
 * settings. Each branch casts its argument to the type it needs, so passing the wrong type for a
 * kind throws ClassCastException.
 */
package app.ui.navigation

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import coil3.request.ImageRequest
import app.routes.PremiumRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class DispatchLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kind is checked on every call. Any kind not matched here, including 12, 13, 16, 17 and
        // anything from 20 up, goes to the else branch. There the argument must be a
        // FirebaseRemoteConfigSettings.Builder, and its minimum fetch interval is set to zero
        // seconds.
        return when (kind) {
            0 -> {
                val builder = p1 as PopUpToBuilder
                // With inclusive set, the popUpTo target is removed as well, not only the entries
                // above it.
                builder.inclusive = true
                Unit
            }
            1 -> {
                val builder = p1 as NavOptionsBuilder
                // Pops the back stack down to PremiumRoute(false) and removes that entry too,
                // before the new destination is pushed.
                builder.popUpTo(PremiumRoute(false)) {
                    inclusive = true
                }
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
                // Returns the argument itself rather than Unit. For example, 5 comes back as 5.
                val amount = p1 as Int
                amount
            }
            9 -> {
                val date = p1 as String
                Unit
            }
            10 -> {
                val builder = p1 as NavOptionsBuilder
                // Pops up to destination id 0. The empty block leaves inclusive at its default.
                builder.popUpTo(0) {}
                Unit
            }
            11 -> {
                val date = p1 as String
                Unit
            }
            14 -> {
                val request = p1 as ImageRequest
                // The !! throws NullPointerException if the resource can't be resolved in the
                // request's context. toBitmap then draws the drawable at its intrinsic size.
                val drawable = ContextCompat.getDrawable(request.context, 2131165418)!!
                drawable.toBitmap()
            }
            15 -> {
                val request = p1 as ImageRequest
                val drawable = ContextCompat.getDrawable(request.context, 2131165418)!!
                drawable.toBitmap()
            }
            18 -> {
                val link = p1 as String
                Unit
            }
            19 -> {
                val result = p1 as Boolean
                Unit
            }
            // Kinds 12, 13, 16 and 17 were kotlinx.serialization internals (DispatchLambdaLibraryKinds.kt).
            else -> {
                (p1 as FirebaseRemoteConfigSettings.Builder).setMinimumFetchIntervalInSeconds(0L)
                Unit
            }
        }
    }
}
