/*
 * Fills a static array sized to the number of v3.i_2 values: index 0 holds 1, index 1 holds 2, and
 * the other slots stay 0.
 */
package app.ui.actions;

// Maps enum ordinals to switch case indices
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$v3$i_2;

    static {
        int[] is = new int[v3.i_2.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$v3$i_2 = is;
    }
}
