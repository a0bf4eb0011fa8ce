package app.ui.navigation

import androidx.compose.material3.SnackbarHostState

// Replaces any visible snackbar with the given message
suspend fun ShowSnackbarCoroutine(
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    // Without this, the new message queues until the current snackbar closes.
    snackbarHostState.currentSnackbarData?.dismiss()
    snackbarHostState.showSnackbar(message)
}
