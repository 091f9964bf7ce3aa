// Stand-in for the SensorsData analytics SDK's entry point (the SDK's published AAR is an empty shell): the
// shared instance takes the app's events and screen views; with no SDK and no analytics server here it sends none.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI sharedInstance = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return sharedInstance;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void trackViewScreen(String url, JSONObject properties) {
    }
}
