/*
 * Wraps a single Session reference that is fixed once constructed.
 */
package app.coroutine;

public final class ValueHolderA {
   public final Session value;

   public ValueHolderA(Session value) {
      this.value = value;
   }
}
