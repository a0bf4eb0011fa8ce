/*
 * Closes the store's current session if any, then dispatches SessionAction(op, 1).
 */
package app.ui.navigation

import app.session.SessionAction
import app.session.SessionStore

suspend inline fun SessionSyncCoroutine(store: SessionStore, op: String) {
    store.current()?.close()
    store.dispatch(SessionAction(op, 1))
}
