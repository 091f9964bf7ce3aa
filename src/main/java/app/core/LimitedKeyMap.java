package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom keys of a crash report: at most 64 keys, each key and value cut to maxLength
 * characters.
 */
public final class LimitedKeyMap {
    public static final int MAX_ENTRIES = 64;

    public final Map<String, String> keys = new HashMap<>();
    public final int maxLength;

    public LimitedKeyMap(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Sets one key, both cut to maxLength after trimming; a null value is kept as "". A new key
     * past MAX_ENTRIES is ignored. Tells whether the map changed. A null key throws.
     */
    public final synchronized boolean putIfChanged(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        String cutKey = cut(key);
        if (this.keys.size() >= MAX_ENTRIES && !this.keys.containsKey(cutKey)) {
            return false;
        }
        String cutValue = value == null ? "" : cut(value);
        if (cutValue.equals(this.keys.get(cutKey))) {
            return false;
        }
        this.keys.put(cutKey, cutValue);
        return true;
    }

    /** A copy of the keys, safe to read while the map changes. */
    public final synchronized Map<String, String> getKeys() {
        return new HashMap<>(this.keys);
    }

    private String cut(String text) {
        String trimmed = text.trim();
        return trimmed.length() > this.maxLength ? trimmed.substring(0, this.maxLength) : trimmed;
    }
}
