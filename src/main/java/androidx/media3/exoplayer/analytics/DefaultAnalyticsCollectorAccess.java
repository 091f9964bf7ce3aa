package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import java.lang.reflect.Field;

/**
 * Reaches the event time, event sending and listener set of a DefaultAnalyticsCollector, which
 * the library keeps protected or private.
 */
public final class DefaultAnalyticsCollectorAccess {
    private DefaultAnalyticsCollectorAccess() {
    }

    public static AnalyticsListener.EventTime generateCurrentPlayerMediaPeriodEventTime(DefaultAnalyticsCollector collector) {
        return collector.generateCurrentPlayerMediaPeriodEventTime();
    }

    public static void sendEvent(DefaultAnalyticsCollector collector, AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        collector.sendEvent(eventTime, eventFlag, event);
    }

    @SuppressWarnings("unchecked")
    public static ListenerSet<AnalyticsListener> getListeners(DefaultAnalyticsCollector collector) {
        try {
            Field field = DefaultAnalyticsCollector.class.getDeclaredField("listeners");
            field.setAccessible(true);
            return (ListenerSet<AnalyticsListener>) field.get(collector);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
