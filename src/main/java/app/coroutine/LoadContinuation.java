/*
 * Keeps the state for a resumable call into Pipeline.load: a label, the last result, a pipeline
 * slot and a lock slot, plus the Pipeline it was created for.
 */
package app.coroutine;

public final class LoadContinuation extends s6.c_2 {
   public int label;
   public Object result;
   public Pipeline pipeline;
   public t7.i_2 lock;
   public final Pipeline outer;

   public LoadContinuation(Pipeline outer, s6.c_2 completion) {
      super(completion);
      this.outer = outer;
   }

   // Marks the continuation as resumed and re-enters the suspending call.
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit of label and leaves its lower bits
      // intact.
      this.label |= Integer.MIN_VALUE;
      return Pipeline.load(this.outer, null, this);
   }
}
