package app.core;

import android.database.Cursor;

/**
 * The measurement component's local store of events; the component builds it at initialization.
 */
public final class EventStore {
    public static final int DEFAULT_STATE = 0;

    public final MeasurementComponent owner;

    public EventStore(MeasurementComponent owner) {
        this.owner = owner;
    }

    /** Runs the function on the cursor and closes the cursor, whatever the function does. */
    public static Object processCursor(Cursor cursor, ResultFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Events dropped before upload, counted per transport name. */
    public final java.util.Map<String, Long> droppedEvents = new java.util.HashMap<>();

    public synchronized void recordLogEventDropped(long count, String transportName) {
        Long before = droppedEvents.get(transportName);
        droppedEvents.put(transportName, before == null ? count : before + count);
    }

    public synchronized void resetDroppedCounts() {
        droppedEvents.clear();
    }

    /** Clears what the store kept for the session that ended. */
    public synchronized void reset() {
        resetDroppedCounts();
    }

    /** Launches of the app seen by the store. */
    public int appLaunches;

    public synchronized void setUp() {
        reset();
    }

    public synchronized void resetAnalyticsData() {
        reset();
        appLaunches = 0;
    }

    public synchronized void onAppLaunch() {
        appLaunches++;
    }

    /** Events waiting for upload, per transport context. */
    public final java.util.Map<TransportContext, java.util.List<Object>> pendingEvents = new java.util.HashMap<>();

    public synchronized Object runInTransaction(TransactionCallback callback) {
        return callback.run();
    }

    public synchronized boolean hasPendingEventsFor(TransportContext transportContext) {
        java.util.List<Object> events = pendingEvents.get(transportContext);
        return events != null && !events.isEmpty();
    }

    public synchronized Iterable<Object> loadBatch(TransportContext transportContext) {
        java.util.List<Object> events = pendingEvents.get(transportContext);
        return events == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(events);
    }
}
