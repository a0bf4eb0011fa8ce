/*
 * Finds character boundaries with java.text.BreakIterator's character instance. H returns the
 * boundary after an offset and K the one before it, and both return BreakIterator.DONE when none
 * exists.
 */
package app.text.segment;

import java.text.BreakIterator;

public final class CharacterBreakIterator extends H2.e_2 {
    public final java.text.BreakIterator iterator;

    public CharacterBreakIterator(CharSequence charSequence) {
        java.text.BreakIterator breakIterator = java.text.BreakIterator.getCharacterInstance();
        // The iterator is given a String copy, so it never sees later edits to a mutable
        // CharSequence.
        breakIterator.setText(charSequence.toString());
        this.iterator = breakIterator;
    }

    @Override
    public final int H(int offset) {
        return this.iterator.following(offset);
    }

    @Override
    public final int K(int offset) {
        return this.iterator.preceding(offset);
    }
}
