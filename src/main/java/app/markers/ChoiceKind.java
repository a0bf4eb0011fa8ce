/*
 * Creates nine separate ChoiceKind objects with no fields of their own, so code can tell them
 * apart only by reference identity, never by any stored value.
 */
package app.markers;

public final class ChoiceKind extends ChoiceKindBase {
    public static final ChoiceKind alpha = new ChoiceKind();
    public static final ChoiceKind beta = new ChoiceKind();
    public static final ChoiceKind gamma = new ChoiceKind();
    public static final ChoiceKind delta = new ChoiceKind();
    public static final ChoiceKind epsilon = new ChoiceKind();
    public static final ChoiceKind zeta = new ChoiceKind();
    public static final ChoiceKind eta = new ChoiceKind();
    public static final ChoiceKind theta = new ChoiceKind();
    public static final ChoiceKind iota = new ChoiceKind();
}
