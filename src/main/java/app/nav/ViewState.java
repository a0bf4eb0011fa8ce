/*
 * Plain mutable record of flags, a count, scroll offsets and a payload. Fields start at false, 0
 * or null.
 */
package app.nav;

public final class ViewState {
    public int count;
    public boolean enabled;
    public Object payload;
    public boolean pressed;
    public int scrollX;
    public int scrollY;
    public boolean selected;
    public boolean visible;
}
