/*
 * Renders either the clients screen or the products screen from a stored view model and set of
 * callbacks, chosen by which constructor built it. invoke casts the composer argument and reads
 * flags without using it. It then forwards everything, plus T.b_2.B(1), to UiUtils.ClientsScreen
 * or UiHelpers.ProductsScreen.
 */
package app.screens;

import androidx.lifecycle.j0_2;

import com.lorririo.invoicemaker.ui.screens.clients.ClientVm;
import com.lorririo.invoicemaker.ui.screens.products.ProductVm;

import app.ui.products.UiHelpers;
import app.ui.util2.UiUtils;

import m6.A_2;

public final class ClientsScreenLambda implements A6.e_2 {
   // 0 renders the clients screen, 1 the products screen.
   public final int kind;
   /**
    * Holds a ClientVm when kind is 0 and a ProductVm otherwise; the cast in invoke relies on this
    * pairing.
    */
   public final j0_2 vm;
   public final A6.c_2 onFirst;
   public final A6.a_2 onSixth;
   public final A6.c_2 onSecond;
   public final A6.c_2 onThird;
   public final A6.c_2 onFourth;
   public final A6.c_2 onFifth;
   /**
    * Set from an A6.a_2 for clients and from an A6.c_2 for products; invoke casts it back to the
    * matching type for each kind.
    */
   public final m6.e_2 extra;

   public ClientsScreenLambda(ClientVm vm, A6.c_2 onFirst, A6.a_2 onSixth, A6.c_2 onSecond, A6.c_2 onThird, A6.c_2 onFourth, A6.c_2 onFifth, A6.a_2 extra, int ignoredFlags) {
      this.kind = 0;
      this.vm = vm;
      this.onFirst = onFirst;
      this.onSixth = onSixth;
      this.onSecond = onSecond;
      this.onThird = onThird;
      this.onFourth = onFourth;
      this.onFifth = onFifth;
      this.extra = extra;
   }

   /**
    * Parameter order differs from the clients constructor: here extra comes before onSixth, and
    * ignoredFlags is dropped in both constructors.
    */
   public ClientsScreenLambda(ProductVm vm, A6.c_2 onFirst, A6.c_2 onSecond, A6.c_2 onThird, A6.c_2 onFourth, A6.c_2 onFifth, A6.c_2 extra, A6.a_2 onSixth, int ignoredFlags) {
      this.kind = 1;
      this.vm = vm;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.onThird = onThird;
      this.onFourth = onFourth;
      this.onFifth = onFifth;
      this.extra = extra;
      this.onSixth = onSixth;
   }

   public final Object invoke(Object composerArg, Object flags) {
      switch (this.kind) {
         case 0: {
            T.o_2 composer = (T.o_2)composerArg;
            ((Number)flags).intValue();
            int changed = T.b_2.B(1);
            UiUtils.ClientsScreen((ClientVm)this.vm, this.onFirst, this.onSixth, this.onSecond, this.onThird, this.onFourth, this.onFifth, (A6.a_2)this.extra, composer, changed);
            return A_2.a;
         }
         // Any kind other than 0 lands here, though the constructors only ever set 0 or 1.
         default: {
            T.o_2 composer = (T.o_2)composerArg;
            ((Number)flags).intValue();
            int changed = T.b_2.B(1);
            UiHelpers.ProductsScreen((ProductVm)this.vm, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, (A6.c_2)this.extra, this.onSixth, composer, changed);
            return A_2.a;
         }
      }
   }
}
