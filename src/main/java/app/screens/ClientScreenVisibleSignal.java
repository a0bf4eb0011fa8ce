/*
 * Sends the fixed string "client_screen_visible" through the supplied sendSignal callback once per
 * run. create copies the callback into a new instance, and invoke runs that instance immediately,
 * ignoring its first argument.
 */
package app.screens;

import m6.A_2;

public final class ClientScreenVisibleSignal extends s6.i_2 implements A6.e_2 {
   public final A6.c_2 sendSignal;

   public ClientScreenVisibleSignal(A6.c_2 sendSignal, q6.d_2 completion) {
      super(2, completion);
      this.sendSignal = sendSignal;
   }

   public final Object invokeSuspend(Object result) {
      m6.a_2.e(result);
      this.sendSignal.invoke("client_screen_visible");
      return A_2.a;
   }

   public final q6.d_2 create(Object value, q6.d_2 completion) {
      return new ClientScreenVisibleSignal(this.sendSignal, completion);
   }

   public final Object invoke(Object p1, Object p2) {
      return ((ClientScreenVisibleSignal)this.create(p1, (q6.d_2)p2)).invokeSuspend(A_2.a);
   }
}
