package app.core;

/**
 * One string value of the measurement preferences, read once and then kept in memory. Setting
 * null removes it.
 */
public final class StringPreference {
    public final PersistentConfig owner;
    public final String key;
    public boolean loaded;
    public String value;

    public StringPreference(PersistentConfig owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public final String get() {
        if (!loaded) {
            loaded = true;
            value = owner.getPrefs().getString(key, null);
        }
        return value;
    }

    public final String getValue() {
        return get();
    }

    public final void set(String value) {
        if (value == null) {
            owner.getPrefs().edit().remove(key).apply();
        } else {
            owner.getPrefs().edit().putString(key, value).apply();
        }
        this.value = value;
        loaded = true;
    }
}
