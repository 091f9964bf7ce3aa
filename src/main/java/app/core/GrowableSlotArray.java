/*
 * Array of slots that grows when a write lands past its end. A read past the end returns null
 * instead of throwing.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.jetbrains.annotations.NotNull;

public final class GrowableSlotArray {
   @NotNull
   private volatile AtomicReferenceArray array;

   public GrowableSlotArray(int capacity) {
      this.array = new AtomicReferenceArray(capacity);
   }

   public final int size() {
      return this.array.length();
   }

   public final Object getSlot(int index) {
      AtomicReferenceArray current = this.array;
      Object value;
      if(index < current.length()) {
         value = current.get(index);
      } else {
         value = null;
      }

      return value;
   }

   /**
    * A write past the end copies the slots into a new array of max(length * 2, index + 1) and
    * publishes it through the volatile field. With length 4, index 5 gives 8 slots and index 9
    * gives 10. With length 0, index 0 gives 1 slot.
    */
   public final void setSlot(int index, SchedulerWorker value) {
      AtomicReferenceArray current = this.array;
      int length = current.length();
      if(index < length) {
         current.set(index, value);
      } else {
         int required = index + 1;
         int doubled = length * 2;
         AtomicReferenceArray grown;
         if(required >= doubled) {
            grown = new AtomicReferenceArray(required);
         } else {
            grown = new AtomicReferenceArray(doubled);
         }

         int i = 0;

         while(true) {
            if(i >= current.length()) {
               // The new value is stored before the swap, so readers of the new array already see
               // it in place.
               grown.set(index, value);
               this.array = grown;
               break;
            }

            grown.set(i, current.get(i));
            ++i;
         }
      }

   }
}
