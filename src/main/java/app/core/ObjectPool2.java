package app.core;

import android.content.Context;

/**
 * Stores of values that earlier versions kept. Kind 13 is the device id, kept in the app's own
 * "udid" preferences.
 */
public final class ObjectPool2 {
    public final int kind;

    public ObjectPool2(int kind) {
        this.kind = kind;
    }

    /** The stored value, or null when none was stored. */
    public final String read(Context context) {
        return context.getSharedPreferences("udid", 0).getString("udid", null);
    }
}
