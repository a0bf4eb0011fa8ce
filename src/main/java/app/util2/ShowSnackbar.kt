/*
 * Renders snackBarData through SnackbarContent kind 2 inside AnimatedVisibility, entering with
 * slideInVertically and leaving with slideOutVertically. Both offsets are SlideOffset(8) objects
 * kept by remember, so recompositions reuse them instead of building new ones.
 */
package app.util2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.navigation.SnackbarContent
import components.SlideOffset

/** The snackbar bar (SnackbarContent kind 2), sliding in and out while show is true. */
@Composable
fun ShowSnackbar(snackBarData: SnackbarData, show: Boolean) {
    val enterOffset = remember {
        SlideOffset(8)
    }
    val enter = slideInVertically(initialOffsetY = enterOffset)
    val exitOffset = remember { SlideOffset(8) }
    AnimatedVisibility(
        show, enter = enter, exit = slideOutVertically(targetOffsetY = exitOffset),
    ) { SnackbarContent(snackBarData, 2)(snackBarData) }
}
