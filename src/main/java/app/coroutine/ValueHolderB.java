/*
 * Holds one Session, set in the constructor and never reassigned.
 */
package app.coroutine;

public final class ValueHolderB {
   public final Session value;

   public ValueHolderB(Session value) {
      this.value = value;
   }
}
