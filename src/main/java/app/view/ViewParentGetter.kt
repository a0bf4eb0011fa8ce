/*
 * A function object that returns a ViewParent's own parent, with a shared instance in its
 * companion.
 */
package app.view

import android.view.ViewParent

class ViewParentGetter : Function1<ViewParent, ViewParent?> {
    override fun invoke(viewParent: ViewParent): ViewParent? {
        return viewParent.parent
    }

    companion object {
        val instance = ViewParentGetter()
    }
}
