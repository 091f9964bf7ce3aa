/*
 * Lets code outside the collector build event times for the current, reading and playing media
 * periods, send an analytics event through the collector, and read its listener set. Members this
 * class can reach from the collector's package are called directly. Private ones are found by name
 * through reflection on every call. Every reflective failure, whether the member is missing or the
 * call throws, comes back as an IllegalStateException that wraps the cause.
 */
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

    public static AnalyticsListener.EventTime generateReadingMediaPeriodEventTime(DefaultAnalyticsCollector collector) {
        try {
            // The private method is looked up by name on each call. If it is renamed or removed,
            // NoSuchMethodException is thrown and then rethrown below as IllegalStateException.
            java.lang.reflect.Method method = DefaultAnalyticsCollector.class.getDeclaredMethod("generateReadingMediaPeriodEventTime");
            method.setAccessible(true);
            return (AnalyticsListener.EventTime) method.invoke(collector);
        } catch (ReflectiveOperationException e) {
            // This also catches InvocationTargetException. An exception thrown inside the
            // collector's own method therefore arrives wrapped twice: first in the
            // InvocationTargetException, then in this IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static AnalyticsListener.EventTime generatePlayingMediaPeriodEventTime(DefaultAnalyticsCollector collector) {
        try {
            java.lang.reflect.Method method = DefaultAnalyticsCollector.class.getDeclaredMethod("generatePlayingMediaPeriodEventTime");
            method.setAccessible(true);
            return (AnalyticsListener.EventTime) method.invoke(collector);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void sendEvent(DefaultAnalyticsCollector collector, AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        // Goes straight to the collector's own sendEvent, so listeners are reached the same way as
        // for events the collector raises itself.
        collector.sendEvent(eventTime, eventFlag, event);
    }

    @SuppressWarnings("unchecked")
    public static ListenerSet<AnalyticsListener> getListeners(DefaultAnalyticsCollector collector) {
        try {
            // Field.get returns the collector's own set, not a copy. Adding or removing listeners
            // on it changes whom the collector notifies.
            Field field = DefaultAnalyticsCollector.class.getDeclaredField("listeners");
            field.setAccessible(true);
            return (ListenerSet<AnalyticsListener>) field.get(collector);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
