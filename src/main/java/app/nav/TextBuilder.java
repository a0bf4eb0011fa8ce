/*
 * Mutable pair of a text string and a list of parts, both public.
 */
package app.nav;

import java.util.ArrayList;

public final class TextBuilder {
    public String text;
    public final ArrayList parts = new ArrayList();
}
