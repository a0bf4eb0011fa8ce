/*
 * Draws one of six small composable pieces, picked by kind: two plain icons built with the values
 * 24 and 30, an "Add" icon, a "More options" icon, and two text labels from string resources. Each
 * instance is a shared singleton created once in the static block, so kind never changes after
 * construction. Every branch first tests the low two bits of flags together with composer.C().
 * Otherwise it emits its content through the composer, and then returns the same result.
 */
package app.screens;

import app.autofill.AppHelpers;
import app.ui.common.ViewModelProviderUtils;
import app.ui.forms.FormValueHelpers;

import m6.A_2;

public final class IconComposables implements A6.e_2 {
   public final int kind;
   public static final IconComposables ICON_30;
   public static final IconComposables ADD_BUTTON;
   public static final IconComposables MORE_BUTTON;
   public static final IconComposables LABEL_A;
   public static final IconComposables LABEL_B;
   public static final IconComposables ICON_24 = new IconComposables(0);

   static {
      ICON_30 = new IconComposables(1);
      ADD_BUTTON = new IconComposables(2);
      MORE_BUTTON = new IconComposables(3);
      LABEL_A = new IconComposables(4);
      LABEL_B = new IconComposables(5);
   }

   public IconComposables(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object composerArg, Object flags) {
      f0.s_2 modifier;
      switch (this.kind) {
         case 0: {
            T.o_2 composer = (T.o_2)composerArg;
            // composer.S() replaces drawing only when flags & 3 equals 2 and composer.C() returns
            // true; flags 6 gives 6 & 3 = 2, so the test applies, while flags 7 gives 3 and always
            // draws.
            if ((((Number)flags).intValue() & 3) == 2 && composer.C()) {
               composer.S();
            } else {
               modifier = androidx.compose.foundation.layout.c_2.q(f0.p_2.a, 24);
               // No content description is passed for this icon, unlike the Add and More options
               // branches.
               Q.z1_2.a(ViewModelProviderUtils.painterResource(2131165414, composer), null, modifier, 0L, composer, 432, 8);
            }

            return A_2.a;
         }
         case 1: {
            T.o_2 composer = (T.o_2)composerArg;
            if ((((Number)flags).intValue() & 3) == 2 && composer.C()) {
               composer.S();
            } else {
               modifier = androidx.compose.foundation.layout.c_2.q(f0.p_2.a, 30);
               Q.z1_2.a(ViewModelProviderUtils.painterResource(2131165372, composer), null, modifier, 0L, composer, 432, 8);
            }

            return A_2.a;
         }
         case 2: {
            T.o_2 composer = (T.o_2)composerArg;
            if ((((Number)flags).intValue() & 3) == 2 && composer.C()) {
               composer.S();
            } else {
               // Unlike cases 0 and 1, this passes a colour read from resources and the value 35
               // to the layout call.
               Q.z1_2.a(ViewModelProviderUtils.painterResource(2131165363, composer), "Add", androidx.compose.foundation.layout.c_2.q(f0.p_2.a, 35), FormValueHelpers.colorResource(2131034157, composer), composer, 432, 0);
            }

            return A_2.a;
         }
         case 3: {
            T.o_2 composer = (T.o_2)composerArg;
            if ((((Number)flags).intValue() & 3) == 2 && composer.C()) {
               composer.S();
            } else {
               // No modifier is passed here, and the last two arguments (48 and 4) differ from the
               // other icon branches.
               Q.z1_2.a(ViewModelProviderUtils.painterResource(2131165399, composer), "More options", null, FormValueHelpers.colorResource(2131034142, composer), composer, 48, 4);
            }

            return A_2.a;
         }
         case 4: {
            T.o_2 composer = (T.o_2)composerArg;
            if ((((Number)flags).intValue() & 3) == 2 && composer.C()) {
               composer.S();
            } else {
               // The label text comes from a string resource looked up through the composer; the
               // other arguments are the same for both labels.
               FormValueHelpers.Text(null, AppHelpers.getStringRes(2131755193, composer), false, 0, 0, 0L, null, composer, 0, 509);
            }

            return A_2.a;
         }
         // Covers kind 5 (LABEL_B) and would also catch any other kind value.
         default: {
            T.o_2 composer = (T.o_2)composerArg;
            if ((((Number)flags).intValue() & 3) == 2 && composer.C()) {
               composer.S();
            } else {
               FormValueHelpers.Text(null, AppHelpers.getStringRes(2131755159, composer), false, 0, 0, 0L, null, composer, 0, 509);
            }

            return A_2.a;
         }
      }
   }
}
