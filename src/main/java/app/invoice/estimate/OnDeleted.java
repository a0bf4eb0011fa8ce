/*
 * Event with no fields, shared as INSTANCE. equals checks only the type and hashCode is fixed, so
 * every OnDeleted object is interchangeable.
 */
package app.invoice.estimate;

import app.ui.actions.StateSupplier;

@W6.h_2
public final class OnDeleted implements NavigationEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnDeleted)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1592483286;
    }

    @Override
    public final String toString() {
        return "OnDeleted";
    }

    /**
     * Returns the $cachedSerializer$delegate value created with StateSupplier(22), cast to W6.b_2.
     */
    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) OnDeleted.$cachedSerializer$delegate).getValue();
    }

    public static final OnDeleted INSTANCE;
    public static final Object $cachedSerializer$delegate = m6.a_2.c(m6.i_2.PUBLICATION, new StateSupplier(22));

    static {
        OnDeleted onDeleted = new OnDeleted();
        INSTANCE = onDeleted;
    }
}
