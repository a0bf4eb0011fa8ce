/*
 * Navigation destination holding the isNavigatingFromSettingOrTopBar flag; two routes are equal
 * exactly when their flags match, and the hash is the flag's Boolean hash.
 */
package app.routes;

import kotlinx.serialization.Serializable;

@Serializable
public final class PremiumRoute {
    public static final ProviderSerializerHolder Companion = new ProviderSerializerHolder();
    public boolean isNavigatingFromSettingOrTopBar;

    public PremiumRoute(boolean z) {
        this.isNavigatingFromSettingOrTopBar = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumRoute)) {
            return false;
        }
        return this.isNavigatingFromSettingOrTopBar == ((PremiumRoute)obj).isNavigatingFromSettingOrTopBar;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isNavigatingFromSettingOrTopBar);
    }

    public final String toString() {
        return "PremiumRoute(isNavigatingFromSettingOrTopBar=" + this.isNavigatingFromSettingOrTopBar + ")";
    }

    /**
     * The no-argument constructor leaves the flag false, making new PremiumRoute() equal to new
     * PremiumRoute(false).
     */
    public PremiumRoute() {
    }
}
