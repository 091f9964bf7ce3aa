/*
 * Looks up query-style parameters stored per link: the outer map is keyed by the URI's full string
 * and the inner map by parameter name.
 */
package app.core;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class DeepLinkParams {
    public final Map mParams;

    public DeepLinkParams(HashMap map) {
        this.mParams = map;
    }

    public final String getParam(Uri uri, String str) {
        if (uri != null) {
            Map map = (Map) this.mParams.get(uri.toString());
            if (map != null) {
                // String.valueOf turns a null name into the key "null". The result is null when
                // the uri is null, has no map, or lacks the name.
                return (String) map.get("".concat(String.valueOf(str)));
            }
            return null;
        }
        return null;
    }
}
