// Stand-in for the wandoujia UDID library (com.wandoujia.udid), which is not published on a
// served registry. It gives each install one device id: a random UUID made on first use and kept
// in the app's preferences.
package com.wandoujia.udid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UDIDUtil {
    private static final String PREFS = "udid_prefs";
    private static final String KEY = "udid";
    private static volatile String udid;

    private UDIDUtil() {
    }

    public static String getUDID(Context context) {
        String value = udid;
        if (value != null) {
            return value;
        }
        synchronized (UDIDUtil.class) {
            if (udid == null) {
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String stored = prefs.getString(KEY, null);
                if (stored == null) {
                    stored = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString(KEY, stored).apply();
                }
                udid = stored;
            }
            return udid;
        }
    }

    public static String getUdid(Context context) {
        return getUDID(context);
    }
}
