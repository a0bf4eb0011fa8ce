/*
 * Navigation destination carrying one flag, isNavigatingFromGetStarted; equals, hashCode and
 * toString all derive from that flag alone, and the Companion supplies the serializer.
 */
package app.routes;

import W6.Serializable;

@Serializable
public final class LanguagesRoute {
    public static final LanguagesRouteCompanion Companion = new LanguagesRouteCompanion();
    public boolean isNavigatingFromGetStarted;

    public LanguagesRoute(boolean z) {
        this.isNavigatingFromGetStarted = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguagesRoute)) {
            return false;
        }
        return this.isNavigatingFromGetStarted == ((LanguagesRoute)obj).isNavigatingFromGetStarted;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isNavigatingFromGetStarted);
    }

    public final String toString() {
        return "LanguagesRoute(isNavigatingFromGetStarted=" + this.isNavigatingFromGetStarted + ")";
    }

    /**
     * The no-argument form leaves the flag at Java's default false, so new LanguagesRoute() equals
     * new LanguagesRoute(false).
     */
    public LanguagesRoute() {
    }
}
