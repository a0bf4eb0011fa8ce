/*
 * Presents entries offset to end - 1 of a c_2 source as a list of its own, reading through to the
 * source on each get.
 */
package collections.view;

import X.c_2;

import java.util.List;

import n6.d_2;

public final class ListSlice extends d_2 {
    public final c_2 source;
    public final int offset;
    public final int length;

    public ListSlice(c_2 source, int offset, int end) {
        this.source = source;
        this.offset = offset;
        C6.a_2.o(offset, end, source.a());
        this.length = end - offset;
    }

    public final int a() { return length; }

    public final Object get(int i) {
        C6.a_2.l(i, length);
        return source.get(i + offset);
    }

    public final List subList(int fromIndex, int toIndex) {
        C6.a_2.o(fromIndex, toIndex, length);
        int i = offset;
        // Offsets stay absolute in the source, so nesting doesn't chain: on a slice at offset 2,
        // subList(1, 3) yields ListSlice(source, 3, 5).
        return new ListSlice(source, fromIndex + i, i + toIndex);
    }
}
