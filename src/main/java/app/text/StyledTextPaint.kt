/*
 * Extends a text paint that remembers the last brush, color, blend mode, draw style, shadow and
 * decoration it applied. Each setter compares against that cache and skips the native paint update
 * when nothing changed. Lower-level settings go through one AndroidPaintHelper, created lazily and
 * reused. Switching between a solid color and a shader brush clears the other's cached state, so
 * the next switch always reapplies.
 */
package app.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.asAndroidPathEffect
import app.coroutine.UiHelpers

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    @JvmField
    var paintHelper: AndroidPaintHelper? = null

    @JvmField
    var decoration: TextDecoration? = null
    @JvmField
    var currentBlendMode: Int = 0
    @JvmField
    var shadow: Shadow? = null

    var brush: Brush? = null
    var shaderSize: Size? = null
    var shaderColor: Color? = null
    var shaderState: State<Shader?>? = null

    var drawStyle: DrawStyle? = null

    /**
     * Creates the helper on first use and reuses it afterwards, so every setter works on the same
     * wrapper around this paint.
     */
    fun obtainPaintHelper(): AndroidPaintHelper {
        val current = paintHelper
        if (current != null) {
            return current
        }
        return AndroidPaintHelper(this).also { paintHelper = it }
    }

    /**
     * currentBlendMode starts at 0, so the first call with a mode ColorUtils treats as equal to 0
     * changes nothing.
     */
    fun updateBlendMode(mode: Int) {
        if (ColorUtils.isSameBlendMode(mode, this.currentBlendMode)) {
            return
        }

        obtainPaintHelper().setBlendMode(mode)

        this.currentBlendMode = mode
    }


    /**
     * createdAt is stored as a packed Size and passed to createShader. A null brush clears
     * everything, a SolidColor folds alpha into its color, and a ShaderBrush rebuilds its shader
     * only when the brush or size changed.
     */
    fun applyBrush(brush: Brush?, createdAt: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            shaderSize = null
            shader = null
        } else if (brush is SolidColor) {
            updateColor(UiHelpers.scaleAlpha(brush.color, alpha))
        } else if (brush is ShaderBrush) {
            val shaderHasBeenApplied =
                this.brush == brush &&
                this.shaderSize?.packedValue == createdAt

            // 9205357640488583168L is the packed unspecified (NaN) size
            if (!shaderHasBeenApplied && createdAt != 9205357640488583168L) {
                this.brush = brush
                shaderSize = Size(createdAt)
                // derivedStateOf creates the shader on first read and caches it until snapshot
                // state read by createShader changes.
                shaderState = derivedStateOf {
                    brush.createShader(createdAt)
                }
            }
            val shaderProvider = shaderState
            obtainPaintHelper().setShader(shaderProvider?.value)
            // Clearing the cached color makes the next updateColor call apply even if it repeats
            // the previous color.
            shaderColor = null
            applyAlpha(this, alpha)
        }
    }

    /**
     * The color is applied only when it differs from the cached one and is specified. Applying it
     * drops every shader field, so a later ShaderBrush is rebuilt.
     */
    fun updateColor(packedColor: Long) {
        val current = shaderColor
        // 16L is the packed unspecified color
        if ((current == null || current.value != packedColor) && packedColor != 16L) {
            shaderColor = Color(packedColor)
            setColor(ColorUtils.toArgb(packedColor))
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
        }
    }



    fun applyDrawStyle(style: DrawStyle?) {
        if (style == null) {
            return
        }
        // A null style leaves the paint untouched. A Stroke also sets its own path effect.
        if (drawStyle != style) {
            drawStyle = style
            if (style == Fill) {
                setStyle(Paint.Style.FILL)
            } else if (style is Stroke) {
                obtainPaintHelper().setStyle(1)
                obtainPaintHelper().setStrokeWidth(style.width)
                obtainPaintHelper().paint.strokeMiter = style.miter
                obtainPaintHelper().setStrokeJoin(style.join)
                obtainPaintHelper().setStrokeCap(style.cap)
                // A stroke without a path effect sets null, removing any earlier effect.
                obtainPaintHelper().paint.pathEffect = style.pathEffect?.asAndroidPathEffect()
            }
        }
    }

    fun setShadow(newShadow: Shadow?) {
        if (newShadow == null) {
            return
        }
        if (shadow != newShadow) {
            shadow = newShadow
            if (newShadow == Shadow.None) {
                clearShadowLayer()
            } else {
                val radius = newShadow.blurRadius
                setShadowLayer(
                    if (radius == 0.0f) Float.MIN_VALUE else radius,
                    Float.fromBits((newShadow.offset shr 32).toInt()),
                    Float.fromBits((newShadow.offset and 0xffffffffL).toInt()),
                    ColorUtils.toArgb(newShadow.color)
                )
            }
        }
    }

    fun setTextDecoration(newDecoration: TextDecoration?) {
        if (newDecoration == null) {
            return
        }
        if (decoration != newDecoration) {
            decoration = newDecoration
            val underlineMask = newDecoration.mask
            // Each flag is set when its bit is present in the mask: bit 1 is underline and bit 2
            // is strike-through. A mask of 3 sets both, and 2 sets only strike-through.
            isUnderlineText = (underlineMask or 1) == underlineMask
            val strikeMask = newDecoration.mask
            isStrikeThruText = (strikeMask or 2) == strikeMask
        }
    }
}
