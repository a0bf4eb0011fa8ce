/*
 * Text span that draws characters with a brush-based shader at a fixed alpha. The shader comes
 * from a derived state whose BrushSupplier holds this span. A mutable brushOffset state is set up
 * next to it. updateDrawState applies the alpha and then sets whatever shader the derived state
 * currently gives.
 */
package app.text2;

import app.runtime.OffsetState;
import app.runtime.ReadState;
import app.runtime.StateFactory;

import app.brush.BrushSupplier;

import app.paint.TextPaintHelper;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.geometry.Color;

import app.graphics.Brush;

public final class ShimmerSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final Brush brush;
    public final OffsetState brushOffset;
    public final ReadState shaderState;

    public ShimmerSpan(Brush brush, float f) {
        this.brush = brush;
        this.alpha = f;
        // brushOffset starts as a state holding a Color built from a fixed packed long.
        this.brushOffset = StateFactory.createState(new Color(9205357640488583168L));
        // The supplier receives this span, so the derived state is built from the span's own
        // fields.
        this.shaderState = StateFactory.createDerivedState(new BrushSupplier(this, 3));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Alpha is applied first and the shader second, on every paint update for this span.
        TextPaintHelper.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shaderState.getValue());
    }
}
