/*
 * Stateless navigation event shared through INSTANCE. Because equals accepts any
 * NavigateToClientScreen and hashCode is a fixed constant, separately constructed copies still
 * compare and hash alike.
 */
package app.invoice.estimate;

import app.ui.actions.StateSupplier;

@W6.h_2
public final class NavigateToClientScreen implements NavigationEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToClientScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1481304851;
    }

    @Override
    public final String toString() {
        return "NavigateToClientScreen";
    }

    /**
     * Reads the value of $cachedSerializer$delegate, set up with m6.i_2.PUBLICATION and
     * StateSupplier(17), and casts it to W6.b_2.
     */
    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) NavigateToClientScreen.$cachedSerializer$delegate).getValue();
    }

    public static final NavigateToClientScreen INSTANCE;
    public static final Object $cachedSerializer$delegate = m6.a_2.c(m6.i_2.PUBLICATION, new StateSupplier(17));

    static {
        NavigateToClientScreen navigateToClientScreen = new NavigateToClientScreen();
        INSTANCE = navigateToClientScreen;
    }
}
