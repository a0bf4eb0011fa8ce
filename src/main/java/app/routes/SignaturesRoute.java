/*
 * Navigation destination with one immutable flag, showSelectionUi, which drives equality, hashing
 * and the text form; the Companion provides the serializer.
 */
package app.routes;

import W6.Serializable;

@Serializable
public final class SignaturesRoute {
    public static final SignaturesRouteCompanion Companion = new SignaturesRouteCompanion();
    public final boolean showSelectionUi;

    // Deserialization constructor: bit 0 of the mask tells whether showSelectionUi was present
    public SignaturesRoute(int i, boolean z) {
        // For example, mask 1 with z true gives true, while mask 0 or 2 with z true gives false,
        // because bit 0 is clear.
        if ((i & 1) == 0) {
            this.showSelectionUi = false;
        } else {
            this.showSelectionUi = z;
        }
    }

    public SignaturesRoute(boolean z) {
        this.showSelectionUi = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignaturesRoute)) {
            return false;
        }
        return this.showSelectionUi == ((SignaturesRoute)obj).showSelectionUi;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.showSelectionUi);
    }

    public final String toString() {
        return "SignaturesRoute(showSelectionUi=" + this.showSelectionUi + ")";
    }
}
