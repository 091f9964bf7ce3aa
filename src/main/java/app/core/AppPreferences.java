package app.core;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A preference file with a pending edit: put values, then apply them together. The statics read
 * and edit the app's main preferences.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    /** The analytics session timeout in ms, as last set. */
    public final AtomicLong sessionTimeout = new AtomicLong(1800000L);
    private SharedPreferences.Editor editor;

    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return AppPrefs.getPrefs().getBoolean(key, defaultValue);
    }

    public static AppPreferences getEditor() {
        return new AppPreferences(AppPrefs.getPrefs());
    }

    private SharedPreferences.Editor edit() {
        if (this.editor == null) {
            this.editor = this.preferences.edit();
        }
        return this.editor;
    }

    public final AppPreferences putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public final void apply() {
        if (this.editor != null) {
            this.editor.apply();
            this.editor = null;
        }
    }
}
