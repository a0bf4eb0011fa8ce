package snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.navigation.SnackbarContent

/** The app's snackbar, which the snackbar host draws for each message. */
object Snackbars {
    /**
     * Draws the message as SnackbarContent's bar. The flag is what the host's caller holds in the
     * state it passes (SnackbarContent kind 0); nothing in the tree says what the bar does with it,
     * so it is not read.
     */
    @Composable
    fun show(data: SnackbarData, flag: Boolean) {
        SnackbarContent(data, 2)(data)
    }
}
