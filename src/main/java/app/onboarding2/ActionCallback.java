/*
 * Renders one invoice section when called as a two-argument function. invoke treats the first
 * argument as the Composer, unboxes the second without using its value, and passes the stored
 * enabled flag, index, title and subtitle to InvoiceSectionScreen.section, always returning Unit.
 */
package app.onboarding2;

import A6.Function2;

import C6.InvoiceSectionScreen;

import T.Composer;

import m6.Unit;

public final class ActionCallback implements Function2 {
    public final boolean enabled;
    public final int index;
    public final String title;
    public final String subtitle;

    public ActionCallback(String title, String subtitle, int index, int position, boolean enabled) {
        this.enabled = enabled;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        int key = T.b_2.B(1);
        String title = this.title;
        String subtitle = this.subtitle;
        InvoiceSectionScreen.section(this.enabled, this.index, title, subtitle, composer, key);
        return Unit.INSTANCE;
    }
}
