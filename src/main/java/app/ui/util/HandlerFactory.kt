package app.ui.util

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

const val defaultValue = 0

// Context on the main looper; null when the async handler cannot be created.
private val mainHandlerContext: HandlerContext? = runCatching {
    HandlerContext(createAsyncHandler(Looper.getMainLooper()))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

/**
 * Throws if createAsync cannot be found or invoked; above, runCatching turns that into null.
 */
fun createAsyncHandler(looper: Looper): Handler {
    // Handler.createAsync is looked up reflectively.
    val handler = Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper)
    return handler as Handler
}
