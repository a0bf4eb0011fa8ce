/*
 * Finds segment boundaries using a TextPaint. H forwards to F0.O.w and K forwards to F0.O.c, each
 * given the paint, the text, its full length and the offset.
 */
package app.text.segment;

import F0.O;

import android.text.TextPaint;

public final class PaintSegmentIterator extends H2.e_2 {
    public final CharSequence text;
    public final TextPaint paint;

    public PaintSegmentIterator(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int H(int offset) {
        return O.w(this.paint, this.text, this.text.length(), offset);
    }

    @Override
    public final int K(int offset) {
        return O.c(this.paint, this.text, this.text.length(), offset);
    }
}
