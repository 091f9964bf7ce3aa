/*
 * A continuation for a suspending flow step. l() stores the resumed result and re-enters the
 * step's state machine with this object as its continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SuspendingFlowStep;
import app.core.SuspendCallContinuation;

public final class FlowCollectContinuation extends SuspendCallContinuation {
   public Object collector;
   public Object collectedValue;
   public int labelIndex;
   public Object flowSource;
   public SuspendingFlowStep resultValue;
   public FlowStep lastValue;
   public StepState stepState;
   public final SuspendingFlowStep stateMachine;

   public FlowCollectContinuation(SuspendingFlowStep flow, Continuation completion) {
      super(completion);
      this.stateMachine = flow;
   }

   public final Object l(Object result) {
      this.collector = result;
      // Setting the top bit of labelIndex marks this continuation as being resumed rather than
      // newly created.
      this.labelIndex |= Integer.MIN_VALUE;
      return this.stateMachine.invoke(null, this);
   }
}
