/*
 * Crossfades from a start painter to an end painter over a fixed duration, scaling each with the
 * content scale and centering it in the canvas. The clock starts at the first draw, from a
 * monotonic time mark. Each unfinished draw bumps an observable counter, and once time runs out
 * the start painter is dropped and only the end painter is drawn. Outer alpha and color filter
 * live in snapshot state and reach both layers.
 */
package app.ui.transition

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.time.TimeSource

internal class CrossfadePainter(
    private var start: Painter?,
    private val end: Painter?,
    private val contentScale: ContentScale,
    private val durationMillis: Int,
    private val reverse: Boolean,
) : Painter() {

    private var startTimeMark: TimeSource.Monotonic.ValueTimeMark? = null
    private var complete = false

    var invalidateCount by mutableIntStateOf(0)
        private set

    private var fraction by mutableFloatStateOf(1f)
    private var colorFilter by mutableStateOf<ColorFilter?>(null)

    /**
     * The outer alpha caps both layers instead of being applied by the base class.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        fraction = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() {
            val startSize = start?.intrinsicSize ?: Size.Zero
            val endSize = end?.intrinsicSize ?: Size.Zero
            // A null painter counts as zero size; for example, a 100x40 start and a 60x80 end give
            // 100x80.
            return if (startSize.isSpecified && endSize.isSpecified) {
                Size(
                    width = maxOf(startSize.width, endSize.width),
                    height = maxOf(startSize.height, endSize.height),
                )
            } else {
                Size.Unspecified
            }
        }

    override fun DrawScope.onDraw() {
        val complete = complete
        val fraction = fraction
        if (complete) {
            drawPainter(end, fraction)
        } else {
            val startTime = startTimeMark ?: TimeSource.Monotonic.markNow().also { startTimeMark = it }
            val rawFraction = startTime.elapsedNow().inWholeMilliseconds.toFloat() / durationMillis
            val linearFraction = rawFraction.coerceIn(0f, 1f)
            val innerFraction = linearFraction * fraction
            // For example, outer 1 and linear 0.25 give the end 0.25 and, with reverse, the start
            // 0.75; without reverse the start stays at full outer alpha.
            val outerFraction = if (reverse) fraction - innerFraction else fraction
            // The unclamped value decides completion, so reaching exactly the duration ends the
            // fade.
            this@CrossfadePainter.complete = rawFraction >= 1f
            drawPainter(start, outerFraction)
            drawPainter(end, innerFraction)
            // Clearing start releases it after the fade; until then the counter changes on each
            // frame, so anything reading it sees a new value.
            if (this@CrossfadePainter.complete) {
                start = null
            } else {
                invalidateCount++
            }
        }
    }

    private fun DrawScope.drawPainter(
        painter: Painter?,
        alpha: Float,
    ) {
        if (painter == null || alpha <= 0f) return

        val canvasSize = size
        val srcSize = painter.intrinsicSize
        // Without usable sizes the painter fills the canvas; otherwise it is scaled, so Fit puts a
        // 200x100 source into a 100x100 canvas at 100x50.
        val drawSize = if (srcSize.isUnspecified || srcSize.isEmpty() ||
            canvasSize.isUnspecified || canvasSize.isEmpty()
        ) {
            canvasSize
        } else {
            srcSize * contentScale.computeScaleFactor(srcSize, canvasSize)
        }
        if (canvasSize.isUnspecified || canvasSize.isEmpty()) {
            with(painter) { draw(drawSize, alpha, colorFilter) }
        } else {
            // Center the scaled painter inside the canvas.
            val horizontal = (canvasSize.width - drawSize.width) / 2
            // For that 100x50 drawing the insets are 25 at top and bottom and 0 at the sides.
            val vertical = (canvasSize.height - drawSize.height) / 2
            inset(horizontal, vertical, horizontal, vertical) {
                with(painter) { draw(drawSize, alpha, colorFilter) }
            }
        }
    }
}
