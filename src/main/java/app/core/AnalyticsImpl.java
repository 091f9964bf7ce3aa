/*
 * Adapts AnalyticsInterface onto an AppTracker. Writes, events and property updates are wrapped in
 * task objects and handed to tracker.execute without waiting. String and id reads post a ReadTask
 * with a numeric selector, then block for a bounded time on a fresh ResultHolder2. List, map and
 * count queries call the tracker directly. Each read gets its own holder, so one call's result
 * never lands in another's.
 */
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsImpl implements AnalyticsInterface {
    /**
     * Tracker that runs every task and answers the direct queries; it also keeps the errorCount
     * used by generateEventId.
     */
    public final AppTracker analytics;

    public AnalyticsImpl(AppTracker appTracker) {
        this.analytics = appTracker;
    }

    @Override
    public final String getAppInstanceId() {
        AppTracker tracker = this.analytics;
        ResultHolder2 resultHolder = new ResultHolder2();
        // Selector 1 is this method's ReadTask kind; the same tracker is passed in so the task can
        // read from it and fill resultHolder.
        tracker.execute(new ReadTask(tracker, resultHolder, 1));
        // Waits only 50 ms, against 500 ms for the other string reads, so this call gives up
        // sooner when the tracker is slow.
        return resultHolder.waitForString(50L);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.analytics.getList(str, str2);
    }

    @Override
    public final String getGmpAppId() {
        AppTracker tracker = this.analytics;
        ResultHolder2 resultHolder = new ResultHolder2();
        tracker.execute(new ReadTask(tracker, resultHolder, 4));
        return resultHolder.waitForString(500L);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.analytics.getMap(str, str2, z);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        AppTracker tracker = this.analytics;
        tracker.execute(new EventTask(tracker, str, str2, bundle, true));
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        AppTracker tracker = this.analytics;
        // WriteTask kind 2 carries a Bundle, while kinds 1 and 0 below carry a String, so the kind
        // number is what tells the payloads apart.
        tracker.execute(new WriteTask(tracker, bundle, 2));
    }

    @Override
    public final void setSessionTimeoutDuration(String str) {
        AppTracker tracker = this.analytics;
        tracker.execute(new WriteTask(tracker, str, 1));
    }

    @Override
    public final void setUserId(String str) {
        AppTracker tracker = this.analytics;
        tracker.execute(new WriteTask(tracker, str, 0));
    }

    @Override
    public final void setUserProperty(String str, String str2, Bundle bundle) {
        AppTracker tracker = this.analytics;
        tracker.execute(new UserPropertyTask(tracker, str, str2, bundle));
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.analytics.getIntValue(str);
    }

    @Override
    public final String getCurrentScreenClass() {
        AppTracker tracker = this.analytics;
        ResultHolder2 resultHolder = new ResultHolder2();
        tracker.execute(new ReadTask(tracker, resultHolder, 3));
        return resultHolder.waitForString(500L);
    }

    @Override
    public final String getCurrentScreenName() {
        AppTracker tracker = this.analytics;
        ResultHolder2 resultHolder = new ResultHolder2();
        tracker.execute(new ReadTask(tracker, resultHolder, 0));
        return resultHolder.waitForString(500L);
    }

    @Override
    public final long generateEventId() {
        AppTracker tracker = this.analytics;
        ResultHolder2 resultHolder = new ResultHolder2();
        tracker.execute(new ReadTask(tracker, resultHolder, 2));
        // resultAs takes the awaited value as a Long; a null here means no Long came back within
        // 500 ms.
        Long l = (Long) ResultHolder2.resultAs(resultHolder.await(500L), Long.class);
        if (l == null) {
            // Fallback id: the seed XORs nanoTime with wall-clock millis, and the tracker's
            // errorCount is bumped and added. For example, with errorCount 0 it becomes 1 and the
            // result is nextLong + 1, so repeated fallbacks are offset by a growing count.
            long nextLong = new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong();
            int i = tracker.errorCount + 1;
            tracker.errorCount = i;
            return nextLong + ((long) i);
        }
        return l.longValue();
    }
}
