/*
 * A single-argument function: variant 0 reads startWatchTime as a long from a JSON string, and
 * other variants take an Intent and return null.
 */
package app.core;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public final class StartWatchTimeParser implements OneArgFunction {
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        switch (i) {
            case 0: {
                String param = (String) obj;
                Long l;
                try {
                    // A missing key gives 0, and text that is not valid JSON is caught below, also
                    // giving 0; for example, "{}" yields 0L.
                    l = new JSONObject(param).optLong("startWatchTime", 0);
                } catch (JSONException unused) {
                    l = 0L;
                }

                return l;
            }
            default: {
                Intent intent = (Intent) obj;
                return null;
            }
        }
    }

    public StartWatchTimeParser(int i) {
        this.variant = i;
    }
}
