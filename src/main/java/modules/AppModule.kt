package modules

import android.content.Context

/** The application context the graph is built on; Java callers read it as `a`. */
class AppModule(@JvmField val a: Context) {
    val context: Context get() = a
}
