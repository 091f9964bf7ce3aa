package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The measurement service's records, one per app package name.
 */
public final class AppRecordStore {
    private final Map<String, Object> records = new HashMap<>();

    public final synchronized void put(String packageName, Object record) {
        records.put(packageName, record);
    }

    public final synchronized Object lookup(String packageName) {
        return records.get(packageName);
    }
}
