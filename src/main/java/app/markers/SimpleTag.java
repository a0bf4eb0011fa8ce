/*
 * Holds one shared SimpleTag object, reached through the instance field.
 */
package app.markers;

import app.ui.products.UiHelpers;

public final class SimpleTag extends UiHelpers {
    public static final SimpleTag instance = new SimpleTag();
}
