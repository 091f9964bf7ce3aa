package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Set;

/**
 * The consent form's stored values: the form names the keys it wrote (the "stored_info" set), and
 * their values are read back from the same preferences.
 */
public final class StoredInfoProvider {
    public final SharedPreferences preferences;

    public StoredInfoProvider(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final JSONObject getStoredInfos() {
        JSONObject infos = new JSONObject();
        Set<String> keys = preferences.getStringSet("stored_info", null);
        if (keys == null) {
            return infos;
        }
        Map<String, ?> all = preferences.getAll();
        for (String key : keys) {
            Object value = all.get(key);
            if (value == null) {
                continue;
            }
            try {
                infos.put(key, value instanceof Set ? new org.json.JSONArray((Set) value) : value);
            } catch (JSONException e) {
                // A non-finite number has no JSON form and is left out.
            }
        }
        return infos;
    }
}
