/*
 * Creates typed FlagValue entries that share this factory's uri and notify and sync settings. Each
 * entry carries a key, a boxed default and a type code: 0 for long, 1 for boolean, 3 for string.
 */
package app.core;

import android.net.Uri;

public final class SettingsFactory {
    public final Uri uri;
    public final boolean notifyChanges;
    public final boolean syncable;
    public SettingsFactory(Uri uri, boolean notifyChanges, boolean syncable) {
        this.uri = uri;
        this.notifyChanges = notifyChanges;
        this.syncable = syncable;
    }

    /**
     * Takes the value before the key, unlike createString and createBoolean.
     */
    public final FlagValue createLong(long value, String key) {
        Long boxed = value;
        return new FlagValue(this, key, boxed, 0);
    }

    public final FlagValue createString(String key, String value) {
        FlagValue flagValue = new FlagValue(this, key, value, 3);
        return flagValue;
    }

    public final FlagValue createBoolean(String key, boolean value) {
        Boolean boxed = value;
        return new FlagValue(this, key, boxed, 1);
    }
}
