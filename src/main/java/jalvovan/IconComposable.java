/*
 * Composable body that draws a single icon from a drawable resource with a null content
 * description. It skips its work when Compose reports that nothing changed.
 */
package jalvovan;

import compose.Composer;

import functions.Function2;

import lang.Unit;

import material.IconComposables;

import modifier.ModifierCompanion;

import resources.ViewModelProviderUtils;

public final class IconComposable implements Function2 {
    public static final IconComposable INSTANCE = new IconComposable();

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // If the low two bits of the changed mask equal 2 and the composer allows skipping, the
        // earlier output is kept and the icon is not emitted again.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconComposables.icon(ViewModelProviderUtils.painterResource(2131165372, composer), null,
                    androidx.compose.foundation.layout.c_2.q(ModifierCompanion.INSTANCE, 30), 0L, composer, 432, 8);
        }
        return Unit.INSTANCE;
    }
}
