/*
 * Fieldless event exposed as INSTANCE. Type alone decides equals and the hashCode never changes,
 * so all OnSaved objects compare equal.
 */
package app.invoice.estimate;

import app.ui.actions.StateSupplier;

@W6.h_2
public final class OnSaved implements NavigationEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnSaved)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2003554088;
    }

    @Override
    public final String toString() {
        return "OnSaved";
    }

    /**
     * Returns the $cachedSerializer$delegate value made with StateSupplier(23), cast to W6.b_2.
     */
    public final W6.b_2 serializer() {
        return (W6.b_2) ((m6.h_2) OnSaved.$cachedSerializer$delegate).getValue();
    }

    public static final OnSaved INSTANCE;
    public static final Object $cachedSerializer$delegate = m6.a_2.c(m6.i_2.PUBLICATION, new StateSupplier(23));

    static {
        OnSaved onSaved = new OnSaved();
        INSTANCE = onSaved;
    }
}
