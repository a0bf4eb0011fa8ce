/*
 * Creates two separate marker objects, yes and no, told apart only by identity.
 */
package app.markers;

public final class YesOption extends YesNoOptionBase {
    public static final YesOption yes = new YesOption();
    public static final YesOption no = new YesOption();
}
