/*
 * Keeps the state for a resumable call into Pipeline.save: a label, three saved slots, the last
 * result and the owning Pipeline.
 */
package app.coroutine;

public final class SaveContinuation extends s6.c_2 {
   public int label;
   public Object first;
   public Object second;
   public Object third;
   public Object result;
   public final Pipeline outer;

   public SaveContinuation(Pipeline outer, s6.c_2 completion) {
      super(completion);
      this.outer = outer;
   }

   // Marks the continuation as resumed and re-enters the suspending call.
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit of label is set here, so the lower bits survive the resume.
      this.label |= Integer.MIN_VALUE;
      return Pipeline.save(this.outer, null, null, null, this);
   }
}
