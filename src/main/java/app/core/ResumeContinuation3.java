/*
 * Holds the suspended state of ContentRepository.fetch between resumptions. invokeSuspend stores
 * the outcome, sets the top bit of label, and calls fetch again with this same object, so the
 * fields saved here carry the state across each resumption.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ContinuationImpl {
   public ContentRepository repository;
   public FlowEmitter flow;
   public ContinuationSlot collector;
   public CollectorRef state;
   public Object result;
   public int label;
   public final ContentRepository owner;

   public ResumeContinuation3(ContentRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return ContentRepository.fetch(this.owner, null, this);
   }
}
