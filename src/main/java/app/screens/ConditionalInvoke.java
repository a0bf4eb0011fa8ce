package app.screens;

import app.invoice.models.ClientItem;
import app.invoice.models.ProductItem;

import m6.A_2;

/**
 * Zero-argument callback that hands payload to onTrue or onFalse, chosen by flag, both fixed at
 * construction.
 */
public final class ConditionalInvoke implements A6.a_2 {
   public final int kind;
   public final boolean flag;
   public final A6.c_2 onTrue;
   public final Object payload;
   public final A6.c_2 onFalse;

   /**
    * Kind 0 needs a ClientItem payload and any other kind a ProductItem; otherwise the cast in
    * invoke throws ClassCastException.
    */
   public ConditionalInvoke(boolean flag, A6.c_2 onTrue, Object payload, A6.c_2 onFalse, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.onTrue = onTrue;
      this.payload = payload;
      this.onFalse = onFalse;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            boolean flag = this.flag;
            ClientItem client = (ClientItem)this.payload;
            if (flag) {
               this.onTrue.invoke(client);
            } else {
               this.onFalse.invoke(client);
            }

            return A_2.a;
         }
         default: {
            boolean flag = this.flag;
            ProductItem product = (ProductItem)this.payload;
            if (flag) {
               this.onTrue.invoke(product);
            } else {
               this.onFalse.invoke(product);
            }

            return A_2.a;
         }
      }
   }
}
