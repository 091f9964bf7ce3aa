/*
 * Stores and reads one device id string in a private preference file, where getUdid returns null
 * until checkUdid has saved a value.
 */
package app.core;

import android.content.Context;

/**
 * Keeps the device id in the app's own preferences.
 */
public final class ContextIdSource implements UdidProvider {
    public final Context context;

    public ContextIdSource(Context context) {
        this.context = context;
    }

    @Override
    public final String getUdid() {
        return context.getSharedPreferences("udid", 0).getString("udid", null);
    }

    @Override
    public final void checkUdid(String udid) {
        // apply updates the in-memory preferences at once and writes them to disk later.
        context.getSharedPreferences("udid", 0).edit().putString("udid", udid).apply();
    }
}
