/*
 * Declares one static StaticLocal whose default value comes from DefaultValueFactory.INSTANCE.
 */
package ui.theme;

import compose.StaticLocal;

public abstract class ThemeHolder {
    public static final StaticLocal theme = new StaticLocal(DefaultValueFactory.INSTANCE);
}
