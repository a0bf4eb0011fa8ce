/*
 * Draws a path node of a vector tree. draw rebuilds renderPath from pathData when pathDirty is
 * set, recomputes trimmedPath when the path or the trim changed, then fills and strokes
 * trimmedPath with whichever brushes are set. The stroke style object is cached and rebuilt only
 * when strokeDirty is set or no style exists. Outside their initial values, nothing here sets the
 * dirty flags to true, so callers set them after changing a field.
 */
package app.vector.graphics

import android.graphics.Path
import android.graphics.PathMeasure
import m0.g_2
import m0.h_2
import m0.i_2
import m0.l_2
import o0.d_2

private const val DefaultMiter = 4f

/**
 * A path node of a vector tree, holding the path data together with the
 * styling information for fill and stroke.
 */
internal class VectorPath : VectorNode() {

    var pathData: Any = emptyList<Any>()

    var fillBrush: l_2? = null

    var fillAlpha = 1f

    var strokeBrush: l_2? = null

    var strokeAlpha = 1f

    var strokeLineWidth = 0f

    var strokeLineCap = 0

    var strokeLineJoin = 0

    var strokeLineMiter = DefaultMiter

    var pathDirty = true

    var trimPathEnd = 1f

    var trimPathOffset = 0f

    var trimPathStart = 0f

    // Set when cap, join, miter or width changed, so the stroke style is rebuilt
    var strokeDirty = true

    var trimDirty = false

    var strokeStyle: o0.h_2? = null

    val renderPath: g_2 = i_2.a()

    /**
     * Shares the renderPath object while no trim applies. updateTrimmedPath swaps in a separate
     * path once trimming starts.
     */
    var trimmedPath: g_2 = renderPath

    val pathMeasure = lazy(LazyThreadSafetyMode.NONE) { h_2(PathMeasure()) }

    override fun draw(drawScope: d_2) {
        if (pathDirty) {
            // pathData is cast to a List, so any other value throws ClassCastException here.
            PathDataConverter.toPath(pathData as List<*>, renderPath)

            updateTrimmedPath()
        } else if (trimDirty) {
            updateTrimmedPath()
        }

        // Both flags are cleared after either branch, so a trim change that was handled along with
        // a path rebuild is not recomputed.
        pathDirty = false
        trimDirty = false

        fillBrush?.let { brush ->
            d_2.t(drawScope, trimmedPath, brush, fillAlpha, null, 56)
        }
        strokeBrush?.let { brush ->
            var currentStrokeStyle = strokeStyle
            // The style is reused across draws as long as cap, join, width and miter are
            // unchanged.
            if (strokeDirty || currentStrokeStyle == null) {
                currentStrokeStyle = o0.h_2(
                    strokeLineCap,
                    strokeLineJoin,
                    strokeLineWidth,
                    strokeLineMiter,
                    16
                )
                strokeStyle = currentStrokeStyle
                strokeDirty = false
            }
            d_2.t(drawScope, trimmedPath, brush, strokeAlpha, currentStrokeStyle, 48)
        }
    }

    fun updateTrimmedPath() {
        val currentPath = renderPath
        // Start 0 with end 1 means no trim. Any other pair builds a separate trimmed path.
        if (trimPathStart != 0f || trimPathEnd != 1f) {
            // The first trim allocates a new path so that renderPath itself is never rewound.
            // Later trims rewind and refill that second path.
            if (trimmedPath == currentPath) {
                trimmedPath = i_2.a()
            } else {
                // Rewind while keeping the fill type
                val fillType = if (trimmedPath.a.fillType == Path.FillType.EVEN_ODD) 1 else 0
                trimmedPath.a.rewind()
                trimmedPath.e(fillType)
            }
            val currentMeasure = pathMeasure.value
            currentMeasure.a.setPath(currentPath.a, false)
            val len = pathMeasure.value.a.length
            // The offset shifts both ends, and % 1f wraps them. With start 0.2, end 0.8 and offset
            // 0.5 on a length of 100, start is 70 and end is 30, so the ranges 70..100 and 0..30
            // are requested. An end of 1 with offset 0 wraps to 0.
            val start = ((trimPathStart + trimPathOffset) % 1f) * len
            val end = ((trimPathEnd + trimPathOffset) % 1f) * len
            if (start > end) {
                pathMeasure.value.a(start, len, trimmedPath)
                pathMeasure.value.a(0f, end, trimmedPath)
            } else {
                pathMeasure.value.a(start, end, trimmedPath)
            }
        } else {
            trimmedPath = currentPath
        }
    }

    override fun toString(): String {
        return renderPath.toString()
    }
}
