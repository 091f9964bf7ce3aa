/*
 * Continuation for a suspending FilteringCollector.process() call. On resume it stores the result,
 * sets the top bit of label, and calls process again with this continuation, passing null as the
 * first argument.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FilteringCollector collector;

   public SuspendContinuation(FilteringCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.process((Object)null, this);
   }
}
