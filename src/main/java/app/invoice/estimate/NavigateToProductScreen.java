/*
 * Fieldless navigation event exposed as INSTANCE. equals is true for any NavigateToProductScreen
 * and hashCode never varies, which keeps equal objects hashing the same.
 */
package app.invoice.estimate;

import app.ui.actions.StateSupplier;

@W6.h_2
public final class NavigateToProductScreen implements NavigationEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToProductScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1651776191;
    }

    @Override
    public final String toString() {
        return "NavigateToProductScreen";
    }

    /**
     * Takes the value behind $cachedSerializer$delegate, created from m6.i_2.PUBLICATION and
     * StateSupplier(18), and returns it as W6.b_2.
     */
    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) NavigateToProductScreen.$cachedSerializer$delegate).getValue();
    }

    public static final NavigateToProductScreen INSTANCE;
    public static final Object $cachedSerializer$delegate = m6.a_2.c(m6.i_2.PUBLICATION, new StateSupplier(18));

    static {
        NavigateToProductScreen navigateToProductScreen = new NavigateToProductScreen();
        INSTANCE = navigateToProductScreen;
    }
}
