/*
 * Forwards a bridge event as an AnalyticsEvent, copying each top-level key of a JSON properties
 * string onto it, and does nothing when DeviceConstants.reporter is null.
 */
package com.tordevio.hybrid.handler;

import com.tordevio.hybrid.bridge.HandlerMethod;
import com.tordevio.hybrid.bridge.Parameter;
import com.tordevio.larkplayer.app.LarkPlayerApplication;

import app.core.AnalyticsEvent;
import app.core.DeviceConstants;
import app.core.WebViewBridge2;

import org.json.JSONObject;

public class ReportHandler extends WebViewBridge2 {

    @HandlerMethod
    public void trackEvent(@Parameter("event") String event, @Parameter("properties") String json) {
        if (DeviceConstants.reporter != null) {
            JSONObject properties = null;
            try {
                properties = new JSONObject(json);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LarkPlayerApplication application = LarkPlayerApplication.instance;
            AnalyticsEvent analyticsEvent = new AnalyticsEvent();
            analyticsEvent.setAction(event);
            if (properties != null) {
                java.util.Iterator<String> keys = properties.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // setProperty takes the value first and the key second; opt passes nested
                    // JSONObject or JSONArray values through unchanged.
                    analyticsEvent.setProperty(properties.opt(key), key);
                }
            }
            analyticsEvent.report();
        }
    }
}
