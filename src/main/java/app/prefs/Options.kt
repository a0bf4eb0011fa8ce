/*
 * Bundles the settings for a single load: target size, scale and precision, an optional disk cache
 * key, a file system, separate memory, disk and network cache policies, and extras.
 */
package app.prefs

import android.content.Context
import app.image.Extras
import app.size.Precision
import app.size.Scale
import app.size.Size
import okio.FileSystem

data class Options(
    val context: Context,
    val size: Size,
    val scale: Scale,
    val precision: Precision,
    val diskCacheKey: String?,
    val fileSystem: FileSystem,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val extras: Extras
)
