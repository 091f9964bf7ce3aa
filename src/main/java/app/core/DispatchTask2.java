/*
 * Combines three unrelated jobs in one Runnable, chosen by taskType, which each constructor fixes.
 * The fields mean different things for each job. Type 1 reports stepped progress three times,
 * sleeping between steps, then queues a type 0 task. Type 0 either stops on cancellation, keeps
 * its lists as pending when no Splitter is present, or hands them to the splitter's executor. Type
 * 2 logs a screen_view event.
 */
package app.core;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class DispatchTask2 implements Runnable {

  public final int taskType;
  public final Object owner;
  public final Object first;
  public final Object second;
  public final long timeUs;
  public final Object third;

  /**
   * Used for type 0, where second and third are the lists that become pending items.
   */
  public DispatchTask2(Constants constants, List listFacebook, List highQualityStreams, List lowQualityStreams, long j) {
    this.taskType = 0;
    this.owner = constants;
    this.first = listFacebook;
    this.second = highQualityStreams;
    this.third = lowQualityStreams;
    this.timeUs = j;
  }

  /**
   * Used for type 1. The lists are stored in the same order that run() passes them to the type 0
   * constructor.
   */
  public DispatchTask2(Constants constants, long j, ArrayList list, ArrayList list2, List list3) {
    this.taskType = 1;
    this.owner = constants;
    this.timeUs = j;
    this.first = list;
    this.second = list2;
    this.third = list3;
  }

  /**
   * Used for type 2, where owner holds the event bundle and third holds the tracker.
   */
  public DispatchTask2(PendingStateHolder tracker, Bundle bundle, Screen screen, Screen screen2, long timeUs) {
    this.taskType = 2;
    this.third = tracker;
    this.owner = bundle;
    this.first = screen;
    this.second = screen2;
    this.timeUs = timeUs;
  }

  @Override
  public void run() {
    int i = this.taskType;
    switch (i) {
      case 0: {
        Constants constants = (Constants) this.owner;
        List list2 = (List) this.first;
        List list3 = (List) this.second;
        List list4 = (List) this.third;
        long j = this.timeUs;
        // A cancelled job dispatches state 6 with code -6 and does no work.
        if (constants.cancelled.get()) {
          constants.dispatchState(6, -6, null, null, null, null, null);
          return;
        }
        NullableHolder holder = constants.ingest;
        holder.getClass();
        Splitter splitter = (Splitter) NullableHolder.holder.get();
        // Without a Splitter the lists are kept as pending, and state 5 reports j of j, which is
        // full progress.
        if (splitter == null) {
          constants.pendingItems.addAll(list3);
          constants.pendingExtraItems.addAll(list4);
          constants.dispatchState(5, 0, null, Long.valueOf(j), Long.valueOf(j), null, null);
          return;
        }
        NullableHolder holder2 = constants.ingest;
        holder2.getClass();
        Splitter splitter2 = (Splitter) NullableHolder.holder.get();
        BatchIngestTask batch = new BatchIngestTask(j, constants, list3, list4, list2, false);
        splitter2.getClass();
        // Ingestion requires SharedTaskRegistry.current to be set, otherwise it throws.
        if (SharedTaskRegistry.current.get() == null) {
          throw new IllegalStateException("Ingestion should only be called in SplitCompat mode.");
        } else {
          Job2 job = new Job2(13, splitter2, list2, batch);
          splitter2.executor.execute(job);
          return;
        }
      }
      case 1: {
        Constants constants = (Constants) this.owner;
        long j2 = this.timeUs;
        List list5 = (List) this.first;
        List list6 = (List) this.second;
        List list7 = (List) this.third;
        long j3 = 0;
        for (int i2 = 0; i2 < 3; i2++) {
            constants.getClass();
            // Each step adds a third of the total, capped at the total. Example: j2 = 900 gives
            // 300, 600 and 900. With j2 = 10, integer division gives 3, 6 and 9.
            long min = Math.min(j2, (j2 / 3) + j3);
            constants.dispatchState(2, 0, null, Long.valueOf(min), Long.valueOf(j2), null, null);
            SystemClock.sleep(Constants.RETRY_DELAY_MS);
            j3 = min;
            int i3 = ((KeyframeData) constants.state.get()).status;
            // Status 6 is the state a cancelled type 0 task dispatches. Statuses 9 and 7 also end
            // the loop before the type 0 task is queued.
            if (i3 == 9 || i3 == 7 || i3 == 6) {
                return;
            }
        }
        // Only reached after all three steps, so the type 0 task runs on the executor after the
        // reported progress.
        constants.executor.execute(new DispatchTask2(constants, list5, list6, list7, j2));
        return;
      }
      default: {
        PendingStateHolder tracker = (PendingStateHolder) this.third;
        Bundle bundle = (Bundle) this.owner;
        Screen screen = (Screen) this.first;
        Screen screen2 = (Screen) this.second;
        long j4 = this.timeUs;

        // screen_name and screen_class are removed before the bundle is built into the screen_view
        // event.
        bundle.remove("screen_name");
        bundle.remove("screen_class");
        MeasurementComponent appComponent = (MeasurementComponent) tracker.analytics;
        AnalyticsEventLogger eventLogger = appComponent.eventLogger;
        // The logger is checked for initialization before the event is built with it.
        MeasurementComponent.requireInitialized(eventLogger);
        tracker.recordScreenView(screen, screen2, j4, true, eventLogger.buildEvent(null, "screen_view", bundle, null, false));
      }
    }
  }
}
