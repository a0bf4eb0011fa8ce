package app.ui.transition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.prefs.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Main immediate dispatcher, or an empty context when no main dispatcher is available.
// Probing isDispatchNeeded makes a missing main dispatcher fail inside the try.
val mainHandler: CoroutineContext = try {
    Dispatchers.Main.immediate.also { it.isDispatchNeeded(EmptyCoroutineContext) }
} catch (e: Throwable) {
    EmptyCoroutineContext
}

/**
 * An ImageRequest is used as is; anything else is wrapped in one, rebuilt only when the context or
 * the model changes.
 */
@Composable
fun rememberRequest(modelOrRequest: Any?): ImageRequest {
    return if (modelOrRequest is ImageRequest) {
        modelOrRequest
    } else {
        val context = LocalContext.current
        remember(context, modelOrRequest) {
            ImageRequest.Builder(context)
                .data(modelOrRequest)
                .build()
        }
    }
}
