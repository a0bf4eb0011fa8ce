/*
 * Immutable key holding an item list, a separator, a weight, a name and a code, where only
 * separator, code and name feed hashCode, so keys differing only in items or weight hash alike.
 */
package app.model.keys;

import java.util.ArrayList;

public final class CompositeKey {
    public final ArrayList items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String code;

    public CompositeKey(ArrayList items, char separator, double weight, String name, String code) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.code = code;
    }

    /**
     * The seed is separator times 31 (for ',' that is 44 × 31 = 1364), passed with 31 and code to
     * A.s_2.a; name's hash is then added, so a null name throws NullPointerException.
     */
    public static int combineHash(char separator, String code, String name) {
        int hash = A.s_2.a(separator * 31, 31, code);
        return name.hashCode() + hash;
    }

    public final int hashCode() {
        char separatorChar = separator;
        String codeValue = code;
        String nameValue = name;
        return combineHash(separatorChar, codeValue, nameValue);
    }
}
