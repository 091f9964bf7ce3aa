/*
 * Receives an event name with JSON properties and may throw JSONException.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventTrackListener {
    void onTrackEvent(String event, JSONObject properties) throws JSONException;

}
