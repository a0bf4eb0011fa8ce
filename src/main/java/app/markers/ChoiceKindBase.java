/*
 * Abstract UiHelpers subclass with no members of its own; ChoiceKind extends it.
 */
package app.markers;

import app.ui.products.UiHelpers;

public abstract class ChoiceKindBase extends UiHelpers {
}
