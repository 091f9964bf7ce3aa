package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The measurement service's queue of events waiting for upload, by the time each was logged.
 * cleanUp drops the events older than the retention time.
 */
public final class EventDatabase extends InitializableComponent {
    /** Events are kept for at most 28 days. */
    public static final long RETENTION_MILLIS = 28L * 24 * 60 * 60 * 1000;

    public final Map<Object, Long> events = new LinkedHashMap<>();

    public EventDatabase(AnalyticsService service) {
        super(service);
    }

    @Override
    public final void onInitialize() {
    }

    public final synchronized void cleanUp() {
        checkInitialized();
        long oldest = alphabet.getClock().currentTimeMillis() - RETENTION_MILLIS;
        Iterator<Long> iterator = events.values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next() < oldest) {
                iterator.remove();
            }
        }
    }
}
