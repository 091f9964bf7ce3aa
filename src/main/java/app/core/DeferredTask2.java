/*
 * Runnable base for a task whose completion callbacks run on the main thread: schedule posts a
 * CallbackDrainer of kind 0, and fail stores the error and posts kind 1. A task counts as finished
 * once scheduled, failed or given a result, and from then on schedule does nothing and fail
 * throws.
 */
package app.core;

import java.util.ArrayList;

public abstract class DeferredTask2 implements Runnable {
   public final PlaylistLoader2 dispatcher;
   public final ArrayList listeners;
   public volatile boolean scheduled;
   public volatile boolean cancelled;
   public volatile Exception error;
   public volatile TaskResult result;
   public boolean autoStart;
   /** False while a loaded play list is being applied to the player. */
   public boolean playListUpdated;

   public DeferredTask2(PlaylistLoader2 dispatcher) {
      this.dispatcher = dispatcher;
      this.listeners = new ArrayList();
      this.autoStart = true;
   }

   public final void addListener(PlayerCommand listener) {
      this.listeners.add(listener);
   }

   public final void schedule() {
      // With autoStart cleared, schedule never posts; the constructor sets it to true.
      if (this.autoStart && !this.isFinished()) {
         this.scheduled = true;
         MainThreadExecutor.post(new CallbackDrainer(this, 0));
      }

   }

   public final boolean isFinished() {
      // Being scheduled already counts as finished, so fail after schedule throws instead of
      // recording the error.
      return this.scheduled || this.error != null || this.result != null;
   }

   public final void fail(IllegalStateException failure) {
      if (!this.isFinished()) {
         this.error = failure;
         MainThreadExecutor.post(new CallbackDrainer(this, 1));
      } else {
         throw new IllegalStateException("Task was completed!");
      }
   }
}
