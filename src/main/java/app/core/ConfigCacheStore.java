/*
 * Writes or clears the cached active-config string in a SharedPreferences instance that is created
 * lazily on first use.
 */
package app.core;

import android.content.SharedPreferences;

public final class ConfigCacheStore {
    public final SynchronizedLazy prefs = LazyFactory2.lazy(DefaultConfig.INSTANCE);

    public final void saveActiveConfig(String str) {
        SharedPreferences.Editor edit = ((SharedPreferences) prefs.getValue()).edit();
        if (edit != null) {
            // A null argument removes the key; otherwise the string is stored. apply writes
            // asynchronously.
            SharedPreferences.Editor updated = str == null ? edit.remove("active_config_cache") : edit.putString("active_config_cache", str);
            if (updated != null) {
                updated.apply();
            }
        }
    }
}
