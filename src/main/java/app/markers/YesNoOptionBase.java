/*
 * Abstract UiHelpers subclass with no members; YesOption extends it.
 */
package app.markers;

import app.ui.products.UiHelpers;

public abstract class YesNoOptionBase extends UiHelpers {
}
