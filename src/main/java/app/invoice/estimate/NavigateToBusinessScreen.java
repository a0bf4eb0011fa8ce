/*
 * Stateless navigation event with one shared INSTANCE. equals treats every
 * NavigateToBusinessScreen as equal and hashCode returns a constant, so the two stay consistent
 * even if another instance is constructed.
 */
package app.invoice.estimate;

import app.ui.actions.StateSupplier;

@W6.h_2
public final class NavigateToBusinessScreen implements NavigationEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToBusinessScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -133735352;
    }

    @Override
    public final String toString() {
        return "NavigateToBusinessScreen";
    }

    /**
     * Returns the object held by $cachedSerializer$delegate, built from m6.i_2.PUBLICATION and
     * StateSupplier(16), cast to W6.b_2.
     */
    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) NavigateToBusinessScreen.$cachedSerializer$delegate).getValue();
    }

    public static final NavigateToBusinessScreen INSTANCE;
    public static final Object $cachedSerializer$delegate = m6.a_2.c(m6.i_2.PUBLICATION, new StateSupplier(16));

    static {
        NavigateToBusinessScreen navigateToBusinessScreen = new NavigateToBusinessScreen();
        INSTANCE = navigateToBusinessScreen;
    }
}
