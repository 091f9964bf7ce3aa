// Stand-in for the SensorsData analytics SDK's track-event callback (the SDK's published AAR is an
// empty shell). The app registers one to see, and possibly veto, each event before it is tracked.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    /** Returns false to drop the event. */
    boolean onTrackEvent(String eventName, JSONObject properties) throws JSONException;
}
