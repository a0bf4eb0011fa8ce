/*
 * Builds a lookup table from DiscountType ordinal positions to switch case numbers: position 0
 * maps to 1, 1 to 2 and 2 to 3.
 */
package app.ui;

import app.enums.EnumCompanion;

import app.models.DiscountType;

public abstract class ColorSwitchMaps {
    public static final int[] $SwitchMap$app$models$DiscountType;

    static {
        // The array has one slot per DiscountType constant, and every slot starts at 0.
        int[] mapping = new int[DiscountType.values().length];
        // Each NoSuchFieldError is caught, so a failed entry leaves its slot at 0, which matches
        // no case.
        try {
            EnumCompanion companion = DiscountType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EnumCompanion companion = DiscountType.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            EnumCompanion companion = DiscountType.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$models$DiscountType = mapping;
    }
}
