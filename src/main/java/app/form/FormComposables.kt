package app.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The top bar's content lambdas that the shell starts with. */
object FormComposables {
    /** No actions. */
    val defaultContent: @Composable RowScope.() -> Unit = {}
}
