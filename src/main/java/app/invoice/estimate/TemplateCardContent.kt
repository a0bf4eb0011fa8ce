/*
 * Draws one template's preview image, centred in a full-width column. The image request is rebuilt
 * from the template's image URL on each composition and loaded asynchronously through Coil. The
 * kind changes only the width, while the height stays at 220 dp.
 */
package app.invoice.estimate

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.invoice.models.Template
import coil3.asImage
import coil3.compose.rememberAsyncImagePainter
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade

// Content of a template card: kind 0 shows a fixed-width preview, others fill the width
open class TemplateCardContent(private val kind: Int, private val context: Context, private val template: Template) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Memory, disk and network caching are all enabled. The platform gallery icon
                    // shows while loading and ic_menu_report_image shows on failure, with a
                    // crossfade into the result.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(template.imageUrl)
                        .httpHeaders(NetworkHeaders.Builder().add("key", "YOUR_API_KEY").build())
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .networkCachePolicy(CachePolicy.ENABLED)
                        .placeholder { it.context.getDrawable(android.R.drawable.ic_menu_gallery)?.asImage() }
                        .error { it.context.getDrawable(android.R.drawable.ic_menu_report_image)?.asImage() }
                        .crossfade(true)
                        .build()
                    // ContentScale.Fit scales the whole image to fit inside the box without
                    // cropping and keeps its aspect ratio, so a wide or narrow template can leave
                    // empty space.
                    Image(
                        painter = rememberAsyncImagePainter(imageRequest),
                        contentDescription = "Template",
                        modifier = Modifier
                            .then(
                                if (kind == 0) {
                                    // Kind 0 gets a 160 dp by 220 dp box, while other kinds span
                                    // the available width at the same height.
                                    Modifier.width(160.dp)
                                } else {
                                    Modifier.fillMaxWidth()
                                }
                            ).height(220.dp),
                        contentScale = ContentScale.Fit
                    )
                }
    }
}
