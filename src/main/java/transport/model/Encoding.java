/*
 * Value type wrapping a non-null encoding name. Equality and hash depend on the name alone, and a
 * null name fails at construction with a NullPointerException.
 */
package transport.model;

import util.Strings;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) throw new NullPointerException("name is null");
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Encoding))
            return false;
        return name.equals(((Encoding) obj).name);
    }

    public final int hashCode() {
        // XOR with 1000003: the name "a" hashes to 97 ^ 1000003 = 999970.
        return name.hashCode() ^ 1000003;
    }

    public final String toString() {
        return Strings.concat(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
