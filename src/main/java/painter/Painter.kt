/*
 * Provides the drawing template for painters. draw caches the last alpha, color filter and layout
 * direction, and offers each change first to a subclass hook. If the hook declines, draw applies
 * the change itself through a shared Paint and an offscreen layer. It then insets the scope to the
 * requested size, calls onDraw, and removes the inset afterwards.
 */
package painter

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.LayoutDirection

abstract class Painter {
    open fun setAlpha(alpha: Float): Boolean {
        return false
    }

    open fun setColorFilter(colorFilter: ColorFilter?): Boolean {
        return false
    }

    private var layoutDirection = LayoutDirection.Ltr
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    private var useLayer = false
    private var alpha = 1.0f
    private var colorFilter: ColorFilter? = null
    private var paint: Paint? = null

    abstract fun DrawScope.onDraw()

    abstract val intrinsicSize: Size

    fun DrawScope.draw(size: Size, alpha: Float, colorFilter: ColorFilter?) {
        // Comparing against the cached value means repeating the same alpha each frame does
        // nothing; a change to 1.0 turns the layer off, and any other value goes on the shared
        // Paint and turns the layer on.
        if (this@Painter.alpha != alpha) {
            if (!setAlpha(alpha)) {
                if(alpha == 1.0f) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    val p = this@Painter.paint ?: Paint().also {
                        this@Painter.paint = it
                    }
                    p.alpha = alpha
                    useLayer = true
                }
            }
            this@Painter.alpha = alpha
        }

        if (this@Painter.colorFilter != colorFilter) {
            if (!setColorFilter(colorFilter)) {
                // A null filter turns the layer off; a non-null one is set on the shared Paint and
                // turns the layer on.
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    val p = this@Painter.paint ?: Paint().also {
                        this@Painter.paint = it
                    }
                    p.colorFilter = colorFilter
                    useLayer = true
                }
            }
            this@Painter.colorFilter = colorFilter
        }

        // The DrawScope's layout direction is the target
        val targetLayoutDirection = layoutDirection
        if (this@Painter.layoutDirection != targetLayoutDirection) {
            onLayoutDirectionChanged(targetLayoutDirection)
            this@Painter.layoutDirection = targetLayoutDirection
        }

        // Inset the drawing area so that it matches the requested size
        val widthOffset = this.drawContext.size.width - size.width
        val heightOffset = this.drawContext.size.height - size.height
        this.drawContext.transform.inset(0f, 0f, widthOffset, heightOffset)

        try {
            // Nothing is drawn for zero alpha or an empty size, yet the finally block still
            // removes the inset.
            if (alpha > 0.0f && size.width > 0 && size.height > 0) {
                if (useLayer) {
                    val bounds = Rect(0f, 0f, size.width, size.height)
                    drawIntoCanvas { canvas ->
                        val paint = this@Painter.paint ?: Paint().also {
                            this@Painter.paint = it
                        }
                        try {
                            // When restore runs, saveLayer composites what onDraw painted through
                            // the Paint's alpha and color filter; restore sits in finally so the
                            // canvas save stack stays balanced if onDraw throws.
                            canvas.saveLayer(bounds, paint)
                            this@draw.onDraw()
                        } finally {
                            canvas.restore()
                        }
                    }
                } else onDraw()
            }
        } finally {
            // Undo the inset
            this.drawContext.transform.inset(0f, 0f, -widthOffset, -heightOffset)
        }
    }
}
