/*
 * Records a finished load: the image and the request behind it, its data source, the memory and
 * disk cache keys, and two flags.
 */
package app.prefs

import app.data.DataSource
import app.image.Image
import app.store.Key

data class SuccessResult(
    override val image: Image,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ResourceProvider
