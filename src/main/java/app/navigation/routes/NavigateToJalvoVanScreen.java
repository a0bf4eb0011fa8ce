/*
 * Field-free singleton route whose static block stores a holder made from m6.i_2.PUBLICATION and
 * DefaultValueFactory(27); serializer() casts it to m6.h_2 and returns its value.
 */
package app.navigation.routes;

import app.ui.DefaultValueFactory;

@W6.h_2
public final class NavigateToJalvoVanScreen implements NavigationRoute {
    public static final NavigateToJalvoVanScreen INSTANCE = new NavigateToJalvoVanScreen();
    public static final Object serializerLazy;

    public NavigateToJalvoVanScreen() {
    }

    public String toString() {
        return "NavigateToJalvoVanScreen";
    }

    public int hashCode() {
        return -971901815;
    }

    /**
     * Equality rests on the type alone, so all instances match INSTANCE and hash to the same fixed
     * number.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToJalvoVanScreen)) {
            return false;
        }
        return true;
    }

    static {
        m6.i_2 publication = m6.i_2.PUBLICATION;
        serializerLazy = m6.a_2.c(publication, new DefaultValueFactory(27));
    }

    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) serializerLazy).getValue();
    }
}
