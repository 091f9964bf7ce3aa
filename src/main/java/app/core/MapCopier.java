package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds the app's own common values to a parameter map and copies a map as strings.
 */
public final class MapCopier {
    private MapCopier() {
    }

    public static void appendCommon(Map properties) {
        properties.put("ch", AppPrefs.getFirstChannel());
        properties.put("random_id", AppPrefs.getRandomId());
    }

    /** Each key and value as a string; null values stay null. */
    public static Map<String, String> toStringMap(Map<?, ?> properties) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : properties.entrySet()) {
            Object value = entry.getValue();
            result.put(String.valueOf(entry.getKey()), value != null ? String.valueOf(value) : null);
        }
        return result;
    }
}
