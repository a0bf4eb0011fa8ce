/*
 * Stateless singleton route annotated with W6.h_2; class loading builds serializerLazy from
 * m6.i_2.PUBLICATION and DefaultValueFactory(28), and serializer() returns that holder's value
 * cast to W6.b_2.
 */
package app.navigation.routes;

import app.ui.DefaultValueFactory;

@W6.h_2
public final class NavigateToSignatureScreen implements NavigationRoute {
    public static final NavigateToSignatureScreen INSTANCE = new NavigateToSignatureScreen();
    public static final Object serializerLazy;

    public NavigateToSignatureScreen() {
    }

    public String toString() {
        return "NavigateToSignatureScreen";
    }

    public int hashCode() {
        return -1173757142;
    }

    /**
     * Any instance of this type is equal to any other, matching the constant hashCode, so a second
     * instance acts like INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToSignatureScreen)) {
            return false;
        }
        return true;
    }

    static {
        m6.i_2 publication = m6.i_2.PUBLICATION;
        serializerLazy = m6.a_2.c(publication, new DefaultValueFactory(28));
    }

    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) serializerLazy).getValue();
    }
}
