package app.core;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the analytics events that it receives into breadcrumbs for the registered handler: the event
 * name and its parameters as JSON after a "$A$:" prefix.
 */
public final class HandlerRegistry implements HandlerSource {
    public final int capacity;
    private EventHandler handler;

    public HandlerRegistry(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public void register(EventHandler handler) {
        this.handler = handler;
    }

    public void onEvent(String name, Bundle params) {
        EventHandler current = this.handler;
        if (current == null) {
            return;
        }
        try {
            JSONObject parameters = new JSONObject();
            for (String key : params.keySet()) {
                parameters.put(key, params.get(key));
            }
            JSONObject event = new JSONObject();
            event.put("name", name);
            event.put("parameters", parameters);
            current.handleBreadcrumb("$A$:" + event);
        } catch (JSONException e) {
            android.util.Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.");
        }
    }
}
