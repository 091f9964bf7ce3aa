package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultState extends ContinuationImpl {
   public int label;
   public Object result;

   public SuspendResultState(Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this state as resumed before loadSessionStates is re-entered with it.
      this.label |= Integer.MIN_VALUE;
      return ViewUtils.loadSessionStates(null, this);
   }
}
