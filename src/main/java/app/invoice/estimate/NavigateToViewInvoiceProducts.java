/*
 * Stateless navigation event reached through INSTANCE. equals compares only the type, so every
 * NavigateToViewInvoiceProducts is equal, and hashCode returns one constant to match, including
 * for extra instances built with the constructor.
 */
package app.invoice.estimate;

import app.ui.actions.StateSupplier;

@W6.h_2
public final class NavigateToViewInvoiceProducts implements NavigationEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToViewInvoiceProducts)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1256396752;
    }

    @Override
    public final String toString() {
        return "NavigateToViewInvoiceProducts";
    }

    /**
     * Casts the value held by $cachedSerializer$delegate, made from m6.i_2.PUBLICATION and
     * StateSupplier(20), to W6.b_2.
     */
    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) NavigateToViewInvoiceProducts.$cachedSerializer$delegate).getValue();
    }

    public static final NavigateToViewInvoiceProducts INSTANCE;
    public static final Object $cachedSerializer$delegate = m6.a_2.c(m6.i_2.PUBLICATION, new StateSupplier(20));

    static {
        NavigateToViewInvoiceProducts navigateToViewInvoiceProducts = new NavigateToViewInvoiceProducts();
        INSTANCE = navigateToViewInvoiceProducts;
    }
}
