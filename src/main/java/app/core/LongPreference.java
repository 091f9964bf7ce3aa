/*
 * Caches one long from the owner's preferences: get reads it once and then serves the field, while
 * set writes through and updates the field.
 */
package app.core;

/**
 * One long value of the measurement preferences, read once and then kept in memory.
 */
public final class LongPreference {
    public final PersistentConfig owner;
    public final String key;
    public final long defaultValue;
    public boolean loaded;
    public long value;

    public LongPreference(PersistentConfig owner, String key, long defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long get() {
        // Once loaded is true, get never reads the preference again; only set changes the cached
        // value.
        if (!loaded) {
            loaded = true;
            value = owner.getPrefs().getLong(key, defaultValue);
        }
        return value;
    }

    public final void set(long value) {
        // apply writes in the background, but the field changes at once, so a get right after set
        // returns the new value.
        owner.getPrefs().edit().putLong(key, value).apply();
        this.value = value;
        loaded = true;
    }
}
