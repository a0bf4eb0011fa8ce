/*
 * Contract for text segment boundaries: the next or previous start or end boundary around an
 * offset.
 */
package app.text.segment;

public interface BoundaryFinder {
    int nextStartBoundary(int offset);

    int previousEndBoundary(int offset);

    int previousStartBoundary(int offset);

    int nextEndBoundary(int offset);
}
