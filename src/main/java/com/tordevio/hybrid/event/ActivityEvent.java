/*
 * Forwards host activity state to the page's listener: pause and resume go through
 * EventBase.onEvent as 0 and 1, and activity results go as a JSON object with requestCode,
 * resultCode and data.
 */
package com.tordevio.hybrid.event;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;

import app.core.NavigationUtils;

public class ActivityEvent extends EventBase {

    public void onPause() {
        onEvent(false);
    }

    public void onResume() {
        onEvent(true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JsonObject jsn = new JsonObject();
        jsn.addProperty("requestCode", requestCode);
        jsn.addProperty("resultCode", resultCode);

        String dataString = null;
        if (null != data) {
            Bundle extras = data.getExtras();
            // The Intent is written as a URI string. If the extras yield a query string, it is
            // appended between ";b_start;" and "b_end". For example, params "k=v" give
            // "...;b_start;k=vb_end".
            dataString = data.toUri(0);
            String params = NavigationUtils.bundleToQueryString(extras, true);
            if (null != params) {
                dataString += ";b_start;" + params + "b_end";
            }
        }
        // data stays null when no Intent came back.
        jsn.addProperty("data", dataString);
        onEvent(jsn);
    }

}
