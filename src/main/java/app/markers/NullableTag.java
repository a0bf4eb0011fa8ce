/*
 * Holds one shared NullableTag object, reached through the instance field.
 */
package app.markers;

import app.ui.products.UiHelpers;

public final class NullableTag extends UiHelpers {
    public static final NullableTag instance = new NullableTag();
}
