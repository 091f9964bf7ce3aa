package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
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

    /** The app's user properties set from origin whose names start with name, by name. */
    public final Map queryByKeys(String appId, String origin, String name) {
        checkInitialized();
        Context context = ((MeasurementComponent) alphabet.component).context;
        return AppMeasurementSdk.getInstance(context).getUserProperties(origin, name, true);
    }

    /** The app's conditional user properties named name that were set from origin, one Bundle each. */
    public final List queryEntries(String appId, String origin, String name) {
        checkInitialized();
        Context context = ((MeasurementComponent) alphabet.component).context;
        List result = new ArrayList();
        for (Bundle property : AppMeasurementSdk.getInstance(context).getConditionalUserProperties(name, null)) {
            if (origin == null || origin.equals(property.getString(AppMeasurementSdk.ConditionalUserProperty.ORIGIN))) {
                result.add(property);
            }
        }
        return result;
    }
}
