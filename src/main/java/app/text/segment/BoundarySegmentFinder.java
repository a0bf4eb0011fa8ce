/*
 * Adapts an H2.d_2 to the platform SegmentFinder. Each of the four boundary queries forwards to
 * one method of the wrapped object and returns its result unchanged.
 */
package app.text.segment;

import android.text.SegmentFinder;

/** Exposes the boundaries of an H2.d_2 as a platform SegmentFinder. */
public final class BoundarySegmentFinder extends SegmentFinder {
    /**
     * Supplies every boundary. Next end maps to i, next start to b, previous end to c and previous
     * start to h.
     */
    public final H2.d_2 boundaries;

    public BoundarySegmentFinder(H2.d_2 boundaries) {
        this.boundaries = boundaries;
    }

    public final int nextEndBoundary(int offset) {
        return this.boundaries.i(offset);
    }

    public final int nextStartBoundary(int offset) {
        return this.boundaries.b(offset);
    }

    public final int previousEndBoundary(int offset) {
        return this.boundaries.c(offset);
    }

    public final int previousStartBoundary(int offset) {
        return this.boundaries.h(offset);
    }
}
