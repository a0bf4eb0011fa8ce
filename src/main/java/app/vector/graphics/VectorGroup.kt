/*
 * Draws a group node of a vector tree. insertChild places a child, routes its owner to
 * invalidateHandler and merges its paint into the group's single-color tracking. draw rebuilds the
 * transform matrix and clip path only when their dirty flags are set. It then applies both inside
 * a saved draw state and draws each child in order, restoring the state even if a child throws.
 * This class never sets clipValid back to true: once a child breaks the single-color rule, the
 * group stays invalid.
 */
package app.vector.graphics

import D.h0_2
import app.form.InvalidateHandler
import i7.q_2
import l.E_2
import m0.g_2
import m0.i_2
import m0.I_2
import m0.p_2
import m0.x_2
import o0.d_2

/**
 * A group node of a vector tree: applies a transform and an optional clip path
 * to its child nodes.
 */
internal class VectorGroup : VectorNode() {

    var name = ""
    var rotation = 0.0f
    var translationX = 0.0f
    var translationY = 0.0f
    var pivotX = 0.0f
    var pivotY = 0.0f
    var scaleX = 1.0f
    var scaleY = 1.0f

    /**
     * The direct child nodes of this group, drawn in order.
     */
    val children = ArrayList<VectorNode>()

    /**
     * True while every child is painted with one single solid color.
     */
    var clipValid = true

    /**
     * The solid color shared by all children, or unspecified.
     */
    var tintColor: Long = p_2.g

    var clipPathData: List<*> = emptyList<Any>()

    var matrix: FloatArray? = null
    var clipPath: g_2? = null
    var clipDirty = true
    var matrixDirty = true

    val invalidateHandler = InvalidateHandler(this)

    override var owner: ((VectorNode) -> Unit)? = null

    /**
     * An index below the current size overwrites that slot, and any larger index appends. For
     * example, i = 5 on a list of 2 adds the child at position 2.
     */
    fun insertChild(i: Int, vectorChildNode: VectorNode) {
        if (i < children.size) {
            children[i] = vectorChildNode
        } else {
            children.add(vectorChildNode)
        }
        checkClipCompatible(vectorChildNode)
        vectorChildNode.owner = invalidateHandler
        invalidate()
    }

    override fun draw(drawScope: d_2) {
        // The matrix array is kept between draws. x_2.a supplies it the first time, and x_2.d is
        // applied to the existing array on later rebuilds.
        if (matrixDirty) {
            var array = matrix
            if (array == null) {
                array = x_2.a()
                matrix = array
            } else {
                x_2.d(array)
            }
            // x_2.f gets pivot plus translation here and the negated pivot at the end, bracketing
            // the rotation and scale steps.
            x_2.f(array, pivotX + translationX, pivotY + translationY)
            // Rotate around the z axis
            if (array.size >= 16) {
                // Turns degrees into the radians that Math.sin and Math.cos take. At rotation 90,
                // sin is 1 and cos is nearly 0, so array[0..3] takes the old array[4..7] and
                // array[4..7] takes the old array[0..3] negated.
                val radians = rotation * 0.017453292519943295
                val sin = Math.sin(radians).toFloat()
                val cos = Math.cos(radians).toFloat()
                val x0 = array[0]
                val y0 = array[4]
                val negSin = -sin
                val x1 = array[1]
                val y1 = array[5]
                val x2 = array[2]
                val y2 = array[6]
                val x3 = array[3]
                val y3 = array[7]
                array[0] = sin * y0 + cos * x0
                array[1] = sin * y1 + cos * x1
                array[2] = sin * y2 + cos * x2
                array[3] = sin * y3 + cos * x3
                array[4] = y0 * cos + x0 * negSin
                array[5] = y1 * cos + x1 * negSin
                array[6] = y2 * cos + x2 * negSin
                array[7] = cos * y3 + negSin * x3
            }
            // Scale
            val sx = scaleX
            val sy = scaleY
            if (array.size >= 16) {
                // scaleX multiplies entries 0 to 3 and scaleY entries 4 to 7. Entries 8 to 11 are
                // multiplied by 1, so they stay as they were.
                array[0] *= sx
                array[1] *= sx
                array[2] *= sx
                array[3] *= sx
                array[4] *= sy
                array[5] *= sy
                array[6] *= sy
                array[7] *= sy
                array[8] *= 1.0f
                array[9] *= 1.0f
                array[10] *= 1.0f
                array[11] *= 1.0f
            }
            x_2.f(array, -pivotX, -pivotY)
            matrixDirty = false
        }
        if (clipDirty) {
            // With empty clipPathData, no path is built and clipPath keeps its old object. Drawing
            // still skips the clip, because it also tests clipPathData.
            if (clipPathData.isNotEmpty()) {
                // The clip path object is created on first use, then reused and passed with
                // clipPathData to PathDataConverter.toPath.
                val path = clipPath ?: i_2.a().also { clipPath = it }
                PathDataConverter.toPath(clipPathData, path)
            }
            clipDirty = false
        }
        val drawContext = drawScope.Z()
        // This value is handed to E_2.t in the finally block, so the draw context gets it back
        // even if a child's draw throws.
        val previousSize = drawContext.x()
        drawContext.o().g()
        try {
            // The casts expect drawContext.b to be a q_2 whose b is an h0_2. Any other type throws
            // ClassCastException before any child is drawn.
            val transform = drawContext.b as q_2
            val m = matrix
            val canvas = transform.b as h0_2
            if (m != null) {
                canvas.o().i(m)
            }
            val p = clipPath
            if (clipPathData.isNotEmpty() && p != null) {
                canvas.o().j(p)
            }
            // Children are drawn in list order, each with the same drawScope.
            for (i in children.indices) {
                children[i].draw(drawScope)
            }
        } finally {
            E_2.t(drawContext, previousSize)
        }
    }

    override fun toString(): String {
        return buildString {
            // No newline follows the name, so the first child is printed on the name's line after
            // a tab.
            append("VGroup: ").append(name)
            for (child in children) {
                append("\t").append(child.toString()).append("\n")
            }
        }
    }

    /**
     * Folds one child's paint into the group's tint. Brushes of type I_2 pass their color to
     * updateTint. Any other non-null brush, or a child group that is already invalid, turns
     * clipValid off and resets tintColor. Null brushes and other node types change nothing.
     */
    fun checkClipCompatible(child: VectorNode) {
        when (child) {
            is VectorPath -> {
                if (clipValid && child.fillBrush != null) {
                    val fill = child.fillBrush
                    if (fill is I_2) {
                        updateTint(fill.a)
                    } else {
                        clipValid = false
                        tintColor = p_2.g
                    }
                }
                if (clipValid && child.strokeBrush != null) {
                    val stroke = child.strokeBrush
                    if (stroke is I_2) {
                        updateTint(stroke.a)
                    } else {
                        clipValid = false
                        tintColor = p_2.g
                    }
                }
            }
            is VectorGroup -> {
                if (!child.clipValid || !clipValid) {
                    clipValid = false
                    tintColor = p_2.g
                } else {
                    // A valid nested group contributes its merged tintColor as it stands at
                    // insertion time.
                    updateTint(child.tintColor)
                }
            }
            else -> {}
        }
    }

    /**
     * A child color of 16L is ignored. When tintColor is 16L, it takes the child's color.
     * Otherwise the three p_2 values of both colors must match, or the group becomes invalid.
     */
    fun updateTint(childTint: Long) {
        if (!clipValid) return
        if (childTint == 16L) return
        if (tintColor == 16L) {
            tintColor = childTint
        } else {
            if (p_2.h(tintColor) != p_2.h(childTint) ||
                p_2.g(tintColor) != p_2.g(childTint) ||
                p_2.e(tintColor) != p_2.e(childTint)
            ) {
                clipValid = false
                tintColor = p_2.g
            }
        }
    }
}
