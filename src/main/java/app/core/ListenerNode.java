/*
 * Implements an AtomicOp over a lock-free list head. prepare returns null, which lets the
 * operation proceed, only when the head's next is the head itself; otherwise it returns
 * failureMarker. complete swings the affected node's next from this operation to emptyMarker on
 * success, or back to the head on failure.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ListenerNode extends kotlinx.coroutines.internal.AtomicOp {
   public final kotlinx.coroutines.internal.LockFreeLinkedListHead head;

   public ListenerNode(kotlinx.coroutines.internal.LockFreeLinkedListHead head) {
      this.head = head;
   }

   @Override
   public final void complete(Object node, Object reason) {
      LinkedNode affected = (LinkedNode)node;
      Object update = reason == null ? BaseViewHolder2.emptyMarker : this.head;
      // The loop ends once the swap succeeds or another thread has already replaced this operation
      // in the node.
      AtomicReferenceFieldUpdater updater = LinkedNode.nextUpdater;
      // Retry only while the node still points at this operation.
      while (!updater.compareAndSet(affected, this, update) && updater.get(affected) == this) {
      }
   }

   @Override
   public final BracketedText prepare(Object op) {
      LinkedNode affected = (LinkedNode)op;
      kotlinx.coroutines.internal.LockFreeLinkedListHead current = this.head;
      return current.getNext() == current ? null : BaseViewHolder2.failureMarker;
   }
}
