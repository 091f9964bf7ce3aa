/*
 * Wraps one boolean stored in the owner's shared preferences. The value is read at most once and
 * then cached. A write updates both the preferences and the cache, so getValue reflects it at
 * once.
 */
package app.core;

import android.content.SharedPreferences;

public final class BooleanPref {

    public final Object owner;
    public final boolean defaultValue;
    public final String key;
    /**
     * Once true, getValue returns the cached value without reading the preferences again.
     */
    public boolean loaded;
    public boolean value;

    /**
     * Writes with apply, which does not wait for the disk write, and updates the cache without
     * changing loaded.
     */
    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = ((PersistentConfig) this.owner).getPrefs().edit();
        editor.putBoolean(this.key, value);
        editor.apply();
        this.value = value;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = ((PersistentConfig) this.owner).getPrefs().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public BooleanPref(PersistentConfig store, String key, boolean defaultValue) {
        super();
        this.owner = store;
        Checks.checkNotEmptyString(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Restores a full state; when loaded is true, the first getValue returns value unread.
     */
    public BooleanPref(PersistentConfig owner, boolean defaultValue, String key, boolean loaded, boolean value) {
        super();
        this.owner = owner;
        this.defaultValue = defaultValue;
        this.key = key;
        this.loaded = loaded;
        this.value = value;
    }
}
