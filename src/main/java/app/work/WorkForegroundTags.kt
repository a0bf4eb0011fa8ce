/*
 * First access of the object runs init, calling Logger2.makeTag once.
 */
package app.work

import app.work2.Logger2

object WorkForegroundTags {
    val defaultIndex = 0

    init {
        Logger2.makeTag("WorkForegroundRunnable")
    }
}
