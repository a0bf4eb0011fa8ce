package app.image

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.rememberAsyncImagePainter

/** A painter that loads the image at uri (a file path or content uri) with coil; null draws nothing. */
@Composable
fun rememberImagePainter(uri: Uri?): Painter = rememberAsyncImagePainter(uri)
