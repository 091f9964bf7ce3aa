/*
 * Handles the reply to the deferred deep link request. A failed request is logged as a warning.
 * Any other reply first marks the link retrieved in preferences, and then its body is read as
 * JSON. A non-empty "deeplink" in it logs an automatic "_cmp" event that carries the reply's
 * "gclid".
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the deferred deep link response (kind 21): marks the link retrieved and logs the
 * campaign event for a link that the response names.
 */
public final class DeepLinkFetchCallback {
    public final int kind;
    public final MeasurementComponent component;

    public DeepLinkFetchCallback(int kind, MeasurementComponent component) {
        this.kind = kind;
        this.component = component;
    }

    public final void onFetched(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        // Success means status 200, 204 or 304 with no error, so a 500, or a 200 that came with an
        // exception, stops here.
        if ((status != 200 && status != 204 && status != 304) || error != null) {
            MeasurementComponent.requireInitialized(component.logger);
            component.logger.warn.log(error, "Network Request for Deferred Deep Link failed. response, exception");
            return;
        }
        MeasurementComponent.requireInitialized(component.preferences);
        // This is set before the body is looked at, so an empty or unparsable reply still counts
        // as retrieved.
        component.preferences.deepLinkRetrieved.setValue(true);
        if (body == null || body.length == 0) {
            MeasurementComponent.requireInitialized(component.logger);
            component.logger.debug.log("Deferred Deep Link response empty.");
            return;
        }
        try {
            JSONObject response = new JSONObject(new String(body));
            // Missing keys read as empty strings, so a reply without gclid still sends "gclid" as
            // an empty value.
            String deepLink = response.optString("deeplink", "");
            String gclid = response.optString("gclid", "");
            if (TextUtils.isEmpty(deepLink)) {
                MeasurementComponent.requireInitialized(component.logger);
                component.logger.debug.log("Deferred Deep Link is empty.");
                return;
            }
            Bundle params = new Bundle();
            params.putString("gclid", gclid);
            params.putString("_cis", "ddp");
            MeasurementComponent.requireInitialized(component.eventLogger);
            component.eventLogger.logEvent("auto", "_cmp", params);
        } catch (JSONException e) {
            MeasurementComponent.requireInitialized(component.logger);
            component.logger.error.log(e, "Failed to parse the Deferred Deep Link response. exception");
        }
    }
}
