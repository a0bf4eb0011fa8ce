/*
 * Calls one of two callbacks with a stored client or product, picked by a boolean captured at
 * construction. Kind 0 treats the payload as a ClientItem and any other kind as a ProductItem.
 * Both branches pass that same object to onTrue when flag is set and to onFalse otherwise.
 */
package app.screens;

import app.invoice.models.ClientItem;
import app.invoice.models.ProductItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoke implements Function0<Unit> {
   public final int kind;
   public final boolean flag;
   public final Function1 onTrue;
   public final Object payload;
   public final Function1 onFalse;

   public ConditionalInvoke(boolean flag, Function1 onTrue, Object payload, Function1 onFalse, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.onTrue = onTrue;
      this.payload = payload;
      this.onFalse = onFalse;
   }

   public final Unit invoke() {
      switch (this.kind) {
         case 0: {
            boolean flag = this.flag;
            // A payload that is not a ClientItem throws ClassCastException here, before any
            // callback runs.
            ClientItem client = (ClientItem)this.payload;
            if (flag) {
               this.onTrue.invoke(client);
            } else {
               this.onFalse.invoke(client);
            }

            return Unit.INSTANCE;
         }
         default: {
            boolean flag = this.flag;
            ProductItem product = (ProductItem)this.payload;
            if (flag) {
               this.onTrue.invoke(product);
            } else {
               this.onFalse.invoke(product);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
