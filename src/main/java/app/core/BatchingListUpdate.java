package app.core;

/**
 * Batches consecutive list notifications and forwards them to a downstream {@link ItemRangeObserver}.
 *
 * <p>Compatible consecutive operations are merged into a single pending operation. Call
 * {@link #dispatchPending} to send the pending operation to the underlying observer.
 * {@link #onItemRangeInserted(int, int)} is not batched: it dispatches the pending operation and is
 * passed through directly.
 *
 * @see ItemRangeObserver
 */
public final class BatchingListUpdate implements ItemRangeObserver {
   public final ItemRangeObserver delegate;
   /**
    * 0 means nothing pending, 1 removed, 2 moved and 3 changed.
    */
   public int pendingType = 0;
   public int pendingPosition = -1;
   public int pendingCount = -1;
   public Object pendingPayload = null;

   public BatchingListUpdate(ItemRangeObserver delegate) {
      this.delegate = delegate;
   }

   /**
    * Merges the range with a pending change of the same payload (reference equality) when the ranges
    * overlap or touch; otherwise dispatches the pending operation and keeps this change pending.
    */
   @Override
   public final void onItemRangeChanged(int position, int count, Object payload) {
      int type = this.pendingType;
      if (type == 3) {
         int start = this.pendingPosition;
         int pending = this.pendingCount;
         if (position <= start + pending) {
            int end = position + count;
            // A different payload object, even an equal one, forces a separate dispatch.
            if (end >= start && this.pendingPayload == payload) {
               this.pendingPosition = Math.min(position, start);
               // Example: pending (5, 3) plus (8, 2) touches at 8 and merges into position 5,
               // count 5.
               this.pendingCount = Math.max(pending + start, end) - this.pendingPosition;
               return;
            }
         }
      }

      this.dispatchPending();
      this.pendingPosition = position;
      this.pendingCount = count;
      this.pendingPayload = payload;
      this.pendingType = 3;
   }

   /**
    * Sends the pending operation, if any, to the downstream observer and clears it.
    */
   public final void dispatchPending() {
      int type = this.pendingType;
      if (type != 0) {

         ItemRangeObserver observer = this.delegate;
         if (type != 1) {
            if (type != 2) {
               if (type == 3) {
                  observer.onItemRangeChanged(this.pendingPosition, this.pendingCount, this.pendingPayload);
               }
            } else {
               observer.onItemRangeMoved(this.pendingPosition, this.pendingCount);
            }
         } else {
            observer.onItemRangeRemoved(this.pendingPosition, this.pendingCount);
         }

         // Position and count stay stale after dispatch but are ignored while the type is 0.
         // Clearing the payload drops its reference.
         this.pendingPayload = null;
         this.pendingType = 0;
      }
   }

   @Override
   public final void onItemRangeInserted(int position, int count) {
      // Flushing first keeps the downstream order the same as the call order.
      this.dispatchPending();
      this.delegate.onItemRangeInserted(position, count);
   }

   /**
    * Extends a pending operation of the same type when the pending start lies inside or right after
    * the new range; otherwise dispatches the pending operation and keeps this one pending.
    */
   @Override
   public final void onItemRangeRemoved(int position, int count) {
      if (this.pendingType == 1) {
         int start = this.pendingPosition;
         if (start >= position && start <= position + count) {
            int pending = this.pendingCount;
            // Example: pending (5, 3) then (5, 2) gives (5, 5), because later items shift down
            // after a removal.
            if (position <= start + pending) {
               this.pendingCount = pending + count;
               this.pendingPosition = Math.min(position, start);
               return;
            }
         }
      }

      this.dispatchPending();
      this.pendingPosition = position;
      this.pendingCount = count;
      this.pendingType = 1;
   }

   /**
    * Extends a pending operation of the same type when the pending start lies inside the new range;
    * otherwise dispatches the pending operation and keeps this one pending.
    */
   @Override
   public final void onItemRangeMoved(int position, int count) {
      if (this.pendingType == 2) {
         int start = this.pendingPosition;
         if (start >= position && start <= position + count) {
            // Example: pending (6, 2) then (4, 3) gives (4, 5).
            this.pendingCount += count;
            this.pendingPosition = position;
            return;
         }
      }

      this.dispatchPending();
      this.pendingPosition = position;
      this.pendingCount = count;
      this.pendingType = 2;
   }
}
