package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ListenerNode extends AtomicOperation {
   public final LinkedListHead head;

   public ListenerNode(LinkedListHead head) {
      this.head = head;
   }

   @Override
   public final void complete(Object node, Object reason) {
      // Once the node no longer points at this operation, another thread has already completed it.
      // In that case the loop stops without writing.
      LinkedNode affected = (LinkedNode)node;
      // No reason means success, and the link becomes emptyMarker. Otherwise the link is restored
      // to head.
      Object update = reason == null ? BaseViewHolder2.emptyMarker : this.head;
      AtomicReferenceFieldUpdater updater = LinkedNode.nextUpdater;
      // Retry only while the node still points at this operation.
      while (!updater.compareAndSet(affected, this, update) && updater.get(affected) == this) {
      }
   }

   @Override
   public final MarkerSymbol tryAcquire(Object op) {
      LinkedNode affected = (LinkedNode)op;
      LinkedListHead current = this.head;
      // Proceeds (null) only when head's next is head itself. Any other state gives failureMarker.
      return current.next() == current ? null : BaseViewHolder2.failureMarker;
   }
}
