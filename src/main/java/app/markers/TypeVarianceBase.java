/*
 * Abstract UiHelpers subclass with no members; TypeVariance extends it.
 */
package app.markers;

import app.ui.products.UiHelpers;

public abstract class TypeVarianceBase extends UiHelpers {
}
