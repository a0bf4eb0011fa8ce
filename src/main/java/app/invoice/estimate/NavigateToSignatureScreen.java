/*
 * Navigation event with no state, used through the single INSTANCE. Any two
 * NavigateToSignatureScreen objects are equal, and the constant hashCode matches that rule for
 * copies made with the public constructor.
 */
package app.invoice.estimate;

import app.ui.actions.StateSupplier;

@W6.h_2
public final class NavigateToSignatureScreen implements NavigationEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToSignatureScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2144475848;
    }

    @Override
    public final String toString() {
        return "NavigateToSignatureScreen";
    }

    /**
     * Returns the value of $cachedSerializer$delegate, built with m6.i_2.PUBLICATION and
     * StateSupplier(19), cast to W6.b_2.
     */
    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) NavigateToSignatureScreen.$cachedSerializer$delegate).getValue();
    }

    public static final NavigateToSignatureScreen INSTANCE;
    public static final Object $cachedSerializer$delegate = m6.a_2.c(m6.i_2.PUBLICATION, new StateSupplier(19));

    static {
        NavigateToSignatureScreen navigateToSignatureScreen = new NavigateToSignatureScreen();
        INSTANCE = navigateToSignatureScreen;
    }
}
