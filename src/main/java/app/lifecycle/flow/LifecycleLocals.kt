/*
 * Resolves the LocalLifecycleOwner composition local once, on first access to the object, by
 * reflecting on a top-level class generated for Compose UI.
 */
package app.lifecycle.flow

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LifecycleLocals {
    val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = try {
        val compositionLocalsClassName = "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
        val classLoader = LifecycleOwner::class.java.classLoader!!
        val origins = classLoader.loadClass(compositionLocalsClassName)
        val getLocalLifecycleOwner = origins.getMethod("getLocalLifecycleOwner")
        // A deprecated getter is not used
        if (getLocalLifecycleOwner.annotations.any { it is Deprecated }) {
            null
        } else {
            getLocalLifecycleOwner.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        }
    } catch (e: Throwable) {
        // A reflection failure, a deprecated getter or a result of another type falls back to a
        // static local that throws when read without a provided value.
        null
    } ?: staticCompositionLocalOf<LifecycleOwner> { error("Failed to dispatch LocalLifecycleOwner") }
}
