/*
 * Immutable pair of a text label and the NavArgument it points to.
 */
package app.nav;

public final class Link {
    public final String label;
    public final NavArgument target;

    public Link(String str, NavArgument navArgument) {
        this.label = str;
        this.target = navArgument;
    }
}
