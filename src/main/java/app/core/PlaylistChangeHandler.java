/*
 * Keeps the play queue's current index in step after the queue list is edited. Each handler reads
 * the current index from the MediaQueueManager's holder, a PlayQueueShuffler, computes the shifted
 * value, and stores it with setCurrentIndex. It then tells the manager's QueueCallback cache that
 * the queue and the index changed. The insert and single-remove adjustments are skipped while the
 * manager's cancelled flag is set. clear resets the shuffler directly and sends no notification.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaylistChangeHandler {
   public final MediaQueueManager controller;

   public PlaylistChangeHandler(MediaQueueManager controller) {
      this.controller = controller;
   }

   /**
    * An insertion at or before the current position pushes it one later, then normalizeIndex fits
    * it to the pending list; for example, current 3 with an insert at 2 gives 4. Notifications are
    * sent even when the index is unchanged.
    */
   public final void onItemInserted(int idx) {
      MediaQueueManager controller = this.controller;
      PlayQueueShuffler shuffler = (PlayQueueShuffler) controller.holder;
      if (shuffler.currentIndex >= idx && !((AtomicBoolean) controller.cancelled).get()) {
         PlayQueueShuffler materialShuffler = (PlayQueueShuffler) controller.holder;
         int nextIndex = shuffler.currentIndex + 1;
         PlaybackEventRelay queueHelper = materialShuffler.slidingQueueHelper;
         ArrayList media = queueHelper.getPendingItems();
         Intrinsics.checkNotNullExpressionValue(media, "getMediaList(...)");
         int normalized = PlayQueueShuffler.normalizeIndex(nextIndex, media);
         materialShuffler.setCurrentIndex(normalized);
      }

      ((QueueCallback) controller.cache).notifyQueueChanged();
      ((QueueCallback) controller.cache).notifyIndexChanged();
   }

   /**
    * If the current item itself moves, the index follows it, minus one when moving forward; for
    * example, current 2 moved to 5 gives 4. An item moving from after the current one to at or
    * before it gives current+1, so current 3 with a move from 5 to 1 gives 4. An item moving from
    * before the current one to after it gives current-1. All other moves leave the index
    * unchanged.
    */
   public final void onItemMoved(int from, int to) {
      MediaQueueManager controller = this.controller;
      int index = controller.getCurrentIndex();
      if (controller.getCurrentIndex() == from) {
         index = to > from ? to - 1 : to;
      } else if (from > controller.getCurrentIndex() && to <= controller.getCurrentIndex()) {
         index = controller.getCurrentIndex() + 1;
      } else if (from < controller.getCurrentIndex() && to > controller.getCurrentIndex()) {
         index = controller.getCurrentIndex() - 1;
      }

      ((PlayQueueShuffler) controller.holder).setCurrentIndex(index);
      ((QueueCallback) controller.cache).notifyQueueChanged();
      ((QueueCallback) controller.cache).notifyIndexChanged();
   }

   public final void onItemRemoved(int idx) {
      MediaQueueManager controller = this.controller;
      // An emptied playlist only reports the queue cleared; the index adjustment and change
      // notifications are skipped.
      if (((MediaListController)controller.playlist).mediaCount() <= 0) {
         ((QueueCallback) controller.cache).onQueueCleared();
         return;
      }

      PlayQueueShuffler shuffler = (PlayQueueShuffler) controller.holder;
      // Removing the current item steps back one (current 4 gives 3, then normalized) and reports
      // the new current index through onCurrentRemoved. Removing an earlier item also steps back
      // one, but without onCurrentRemoved.
      if (shuffler.currentIndex == idx && !((AtomicBoolean) controller.cancelled).get()) {
         PlayQueueShuffler materialShuffler = (PlayQueueShuffler) controller.holder;
         int nextIndex = shuffler.currentIndex - 1;
         PlaybackEventRelay queueHelper = materialShuffler.slidingQueueHelper;
         ArrayList media = queueHelper.getPendingItems();
         Intrinsics.checkNotNullExpressionValue(media, "getMediaList(...)");
         int normalized = PlayQueueShuffler.normalizeIndex(nextIndex, media);
         materialShuffler.setCurrentIndex(normalized);
         ((QueueCallback) controller.cache).onCurrentRemoved(((PlayQueueShuffler) controller.holder).currentIndex);
      } else if (((PlayQueueShuffler) controller.holder).currentIndex > idx && !((AtomicBoolean) controller.cancelled).get()) {
         PlayQueueShuffler materialShuffler = (PlayQueueShuffler) controller.holder;
         int nextIndex = shuffler.currentIndex - 1;
         PlaybackEventRelay queueHelper = materialShuffler.slidingQueueHelper;
         ArrayList media = queueHelper.getPendingItems();
         Intrinsics.checkNotNullExpressionValue(media, "getMediaList(...)");
         int normalized = PlayQueueShuffler.normalizeIndex(nextIndex, media);
         materialShuffler.setCurrentIndex(normalized);
      }

      ((QueueCallback) controller.cache).notifyQueueChanged();
      ((QueueCallback) controller.cache).notifyIndexChanged();
   }

   /**
    * Sets positionChanged to false, sets current index to -1 so that no item is current, and
    * empties the pending list.
    */
   public final void clear() {
      PlayQueueShuffler shuffler = (PlayQueueShuffler) this.controller.holder;
      shuffler.positionChanged = false;
      shuffler.currentIndex = -1;
      PlaybackEventRelay queueHelper = shuffler.slidingQueueHelper;
      queueHelper.getPendingItems().clear();
   }

   /**
    * A null or empty list does nothing. With directAction, only onQueueCleared is called and the
    * index is left as it is.
    */
   public final void onItemsRemoved(ArrayList callback, boolean directAction) {
      if (callback != null && !callback.isEmpty()) {
         MediaQueueManager controller = this.controller;
         if (directAction) {
            ((QueueCallback) controller.cache).onQueueCleared();
         } else {
            int current = controller.getCurrentIndex();
            int index = current;
            Iterator iterator = callback.iterator();
            boolean isRemoved = false;

            // Null entries are skipped. Each entry is checked against the original current
            // index: current 5 with removed [1, 2] gives 3.
            while(iterator.hasNext()) {
               Integer it = (Integer)iterator.next();
               if (it != null) {
                  if (it < current) {
                     index--;
                  }

                  if (it == current) {
                     isRemoved = true;
                  }
               }
            }

            ((PlayQueueShuffler) controller.holder).setCurrentIndex(index);
            // onCurrentRemoved receives the index as stored, read back through getCurrentIndex
            // after setCurrentIndex.
            if (isRemoved) {
               ((QueueCallback) controller.cache).onCurrentRemoved(controller.getCurrentIndex());
            }

            ((QueueCallback) controller.cache).notifyQueueChanged();
            ((QueueCallback) controller.cache).notifyIndexChanged();
         }

      }
   }
}
