package app.core;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One analytics event: a category, an action and named properties. Setters take the value first
 * and the key second. Reporting writes the event to the log while the debug logger is on; no
 * analytics service is attached in this build.
 */
public class AnalyticsEvent implements ReportBuilder {
    private static final String TAG = "Analytics";

    public String category;
    public String action;
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public AnalyticsEvent() {
    }

    // ---- action: the event's name within its category ----

    public AnalyticsEvent setAction(String action) {
        this.action = action;
        return this;
    }

    // ---- properties ----

    @Override
    public AnalyticsEvent setProperty(Object value, String key) {
        if (key != null) {
            properties.put(key, value);
        }
        return this;
    }

    public AnalyticsEvent addProperties(Map values) {
        if (values != null) {
            for (Object entry : values.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                setProperty(e.getValue(), String.valueOf(e.getKey()));
            }
        }
        return this;
    }

    /** Adds each property of a JSON object string, such as a song's report meta. */
    public AnalyticsEvent addProperties(String json) throws JSONException {
        if (json != null && !json.isEmpty()) {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                setProperty(object.get(key), key);
            }
        }
        return this;
    }

    public AnalyticsEvent setTrigger(String trigger) { return setProperty(trigger, "trigger"); }
    public AnalyticsEvent setLevel(String level) { return setProperty(level, "level"); }
    public AnalyticsEvent setExtra(Object extra) { return setProperty(extra, "extra"); }

    @Override
    public AnalyticsEvent copy() {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = category;
        event.action = action;
        event.properties.putAll(properties);
        return event;
    }

    public AnalyticsEvent build() {
        return copy();
    }

    // ---- reporting ----

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", category);
            json.put("action", action);
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
        } catch (org.json.JSONException e) {
            // keys are never null here, so put does not fail
        }
        return json;
    }

    public void report() {
        if (SystemUtils.isDebugLoggerEnabled()) {
            Log.d(TAG, toJson().toString());
        }
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
