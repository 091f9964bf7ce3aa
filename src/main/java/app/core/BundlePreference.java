/*
 * Keeps a Bundle of string, long and double values under one preferences key as a JSON object.
 * get() reads and parses it only on the first call and caches the result in value. set() writes
 * the new JSON and replaces the cache, so later get() calls return that copy without reading
 * preferences again.
 */
package app.core;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A bundle of string and number values kept in the measurement preferences as one JSON object.
 */
public final class BundlePreference {
    public final PersistentConfig owner;
    public final String key;
    public Bundle value;

    public BundlePreference(PersistentConfig owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public final Bundle get() {
        // Only the first call reads preferences; a missing key leaves an empty bundle, and bad
        // JSON leaves whatever was read before the error, and later calls keep returning it.
        if (value == null) {
            value = new Bundle();
            String json = owner.getPrefs().getString(key, null);
            if (json != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                        String name = keys.next();
                        Object item = object.get(name);
                        // Whole JSON numbers become longs and other numbers doubles, e.g. 3 reads
                        // as 3L and 2.5 as 2.5; booleans and everything else are kept as strings.
                        if (item instanceof Integer || item instanceof Long) {
                            value.putLong(name, ((Number) item).longValue());
                        } else if (item instanceof Number) {
                            value.putDouble(name, ((Number) item).doubleValue());
                        } else {
                            value.putString(name, String.valueOf(item));
                        }
                    }
                } catch (JSONException e) {
                    owner.owner.logger.error.log(e, "Error loading bundle from SharedPreferences");
                }
            }
        }
        return value;
    }

    public final void set(Bundle bundle) {
        Bundle copy = bundle == null ? new Bundle() : new Bundle(bundle);
        JSONObject object = new JSONObject();
        for (String name : copy.keySet()) {
            try {
                Object item = copy.get(name);
                // Only strings, longs and doubles reach the JSON; ints, booleans and other values
                // are left out of it but stay in the cached copy.
                if (item instanceof String || item instanceof Long || item instanceof Double) {
                    object.put(name, item);
                }
            } catch (JSONException e) {
                owner.owner.logger.error.log(e, "Cannot serialize bundle value to SharedPreferences");
            }
        }
        owner.getPrefs().edit().putString(key, object.toString()).apply();
        value = copy;
    }
}
