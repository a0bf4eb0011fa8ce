package session

/** Flags of the current activity session, cleared when MainActivity is destroyed. */
object SessionState {
    var isActive: Boolean = false
    var isPaused: Boolean = false
    var pending: Any? = null
}
