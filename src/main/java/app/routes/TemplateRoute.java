/*
 * Navigation destination carrying the isNavigatingFromOnBoarding flag; equality, hash and text
 * form depend on that flag alone, and the Companion supplies the serializer.
 */
package app.routes;

import W6.Serializable;

@Serializable
public final class TemplateRoute {
    public static final TemplateRouteCompanion Companion = new TemplateRouteCompanion();
    public boolean isNavigatingFromOnBoarding;

    public TemplateRoute(boolean z) {
        this.isNavigatingFromOnBoarding = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateRoute)) {
            return false;
        }
        return this.isNavigatingFromOnBoarding == ((TemplateRoute)obj).isNavigatingFromOnBoarding;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isNavigatingFromOnBoarding);
    }

    public final String toString() {
        return "TemplateRoute(isNavigatingFromOnBoarding=" + this.isNavigatingFromOnBoarding + ")";
    }

    /**
     * Leaves the flag at Java's default false, so new TemplateRoute() equals new
     * TemplateRoute(false).
     */
    public TemplateRoute() {
    }
}
