/*
 * Route singleton without fields, annotated with W6.h_2; its serializer holder comes from
 * m6.i_2.PUBLICATION and DefaultValueFactory(26) at class load, and each serializer() call unwraps
 * the value stored there.
 */
package app.navigation.routes;

import app.ui.DefaultValueFactory;

@W6.h_2
public final class NavigateToInAppPurchaseScreen implements NavigationRoute {
    public static final NavigateToInAppPurchaseScreen INSTANCE = new NavigateToInAppPurchaseScreen();
    public static final Object serializerLazy;

    public NavigateToInAppPurchaseScreen() {
    }

    public String toString() {
        return "NavigateToInAppPurchaseScreen";
    }

    public int hashCode() {
        return 670157711;
    }

    /**
     * Every instance of this class compares equal because only the type matters, which agrees with
     * the single constant hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToInAppPurchaseScreen)) {
            return false;
        }
        return true;
    }

    static {
        m6.i_2 publication = m6.i_2.PUBLICATION;
        serializerLazy = m6.a_2.c(publication, new DefaultValueFactory(26));
    }

    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) serializerLazy).getValue();
    }
}
