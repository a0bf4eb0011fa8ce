/*
 * Stateless navigation event used through INSTANCE. Equality depends only on the type and the
 * hashCode is constant, so any NavigateUp object matches any other.
 */
package app.invoice.estimate;

import app.ui.actions.StateSupplier;

@W6.h_2
public final class NavigateUp implements NavigationEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateUp)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 445621500;
    }

    @Override
    public final String toString() {
        return "NavigateUp";
    }

    /**
     * Returns the $cachedSerializer$delegate value built with StateSupplier(21), cast to W6.b_2.
     */
    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) NavigateUp.$cachedSerializer$delegate).getValue();
    }

    public static final NavigateUp INSTANCE;
    public static final Object $cachedSerializer$delegate = m6.a_2.c(m6.i_2.PUBLICATION, new StateSupplier(21));

    static {
        NavigateUp navigateUp = new NavigateUp();
        INSTANCE = navigateUp;
    }
}
