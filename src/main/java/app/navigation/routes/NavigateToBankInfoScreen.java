/*
 * Field-free singleton route whose serializer holder is made once in the static block from
 * m6.i_2.PUBLICATION and DefaultValueFactory(24); serializer() reads the value out of that holder.
 */
package app.navigation.routes;

import app.ui.DefaultValueFactory;

@W6.h_2
public final class NavigateToBankInfoScreen implements NavigationRoute {
    public static final NavigateToBankInfoScreen INSTANCE = new NavigateToBankInfoScreen();
    public static final Object serializerLazy;

    public NavigateToBankInfoScreen() {
    }

    public String toString() {
        return "NavigateToBankInfoScreen";
    }

    public int hashCode() {
        return 406520176;
    }

    /**
     * Equality checks only the type, so any instance equals INSTANCE and shares the fixed
     * hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToBankInfoScreen)) {
            return false;
        }
        return true;
    }

    static {
        m6.i_2 publication = m6.i_2.PUBLICATION;
        serializerLazy = m6.a_2.c(publication, new DefaultValueFactory(24));
    }

    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) serializerLazy).getValue();
    }
}
