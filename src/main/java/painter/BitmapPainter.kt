/*
 * Draws a fixed region of an ImageBitmap, always starting at its top-left corner and scaled to the
 * size of the draw scope. It takes alpha and color filter from Painter.draw by storing them and
 * passing them to drawImage, so the base class never needs an offscreen layer for it. Equality and
 * hashing cover the image, region and filter quality, but not alpha or color filter.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * A [Painter] that draws an [ImageBitmap] with [DrawScope.drawImage].
 *
 * @param image Image to be drawn into the associated draw scope.
 * @param srcSize Dimensions of the region of the image to draw. It must not be negative
 * and must not exceed the size of the image.
 */
class BitmapPainter(
    private val image: ImageBitmap,
    srcSize: IntSize
) : Painter() {
    private val srcSize: IntSize

    private val srcOffset: IntOffset

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    var filterQuality: FilterQuality = FilterQuality.Low

    init {
        val offset = IntOffset(0, 0)
        // Throws IllegalArgumentException for a negative size or one larger than the image; for a
        // 100×80 image, a srcSize of 120×80 fails while 100×80 passes.
        require(
            offset.x >= 0 &&
                    offset.y >= 0 && srcSize.width >= 0 && srcSize.height >= 0 &&
                    srcSize.width <= image.width &&
                    srcSize.height <= image.height
        )
        this.srcOffset = offset
        this.srcSize = srcSize
    }

    override fun setAlpha(alpha: Float): Boolean {
        // Returning true tells Painter.draw that onDraw applies the alpha itself, so drawing is
        // not routed through a layer.
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        val result = image.hashCode()
        // Combines the same four fields that equals compares, so equal painters hash equally.
        val result31 = 31 * result + srcOffset.hashCode()
        val result312 = 31 * result31 + srcSize.hashCode()
        return 31 * result312 + filterQuality.hashCode()
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, " +
                "srcOffset=${srcOffset.toString()}, " +
                "srcSize=${srcSize.toString()}, " +
                "filterQuality=${
                    when (filterQuality) {
                        FilterQuality.None -> "None"
                        FilterQuality.Low -> "Low"
                        FilterQuality.Medium -> "Medium"
                        FilterQuality.High -> "High"
                        else -> "Unknown"
                    }
                })"
    }

    override val intrinsicSize: Size
        get() = srcSize.toSize()

    override fun DrawScope.onDraw() {
        // Math.round turns a 99.5-pixel width into 100, so the whole source region is stretched
        // into the nearest whole-pixel destination.
        val dstWidth = Math.round(this.drawContext.size.width)
        val dstHeight = Math.round(this.drawContext.size.height)
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(dstWidth, dstHeight),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }
}
