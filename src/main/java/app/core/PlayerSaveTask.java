/*
 * Runnable that reports event 1006 with an index and a start/end pair of milliseconds through the
 * collector held by the handle.
 */
package app.core;

public final class PlayerSaveTask implements Runnable {
   public final CollectorHandle handle;
   public final int index;
   public final long startMs;
   public final long endMs;

   public PlayerSaveTask(CollectorHandle handle, int index, long startMs, long endMs) {
      this.handle = handle;
      this.index = index;
      this.startMs = startMs;
      this.endMs = endMs;
   }

   @Override
   public final void run() {
      int index = this.index;
      long startMs = this.startMs;
      long endMs = this.endMs;
      // The handle's collector must be a PlaybackEventCollector; any other type fails the cast
      // with ClassCastException.
      PlaybackEventCollector collector = (PlaybackEventCollector)this.handle.collector;
      PeriodTracker tracker = collector.periodTracker;
      HostOwner owner;
      // Event 1006 goes to the owner of the last tracked period, or ownerFor(null) when no
      // periods are tracked.
      collector.sendEvent(owner = collector.ownerFor(tracker.periods.isEmpty() ? null : (PeriodId)com.google.common.collect.Iterables.getLast(tracker.periods)), 1006, new SessionEventDispatch(owner, index, startMs, endMs));
   }
}
