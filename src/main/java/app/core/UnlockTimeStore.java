/*
 * Stores the last unlock time in milliseconds under a fixed key, in preferences obtained lazily
 * and only once through PrefsInitializers.UNLOCK_PREFS.
 */
package app.core;

import android.content.SharedPreferences;

public abstract class UnlockTimeStore {
    public static final SynchronizedLazy preferences = LazyFactory2.create(PrefsInitializers.UNLOCK_PREFS);

    /**
     * apply updates the in-memory value at once but writes to disk asynchronously, so a read right
     * after sees the new time.
     */
    public static void saveLastUnlockTime(long timeMillis) {
        ((SharedPreferences) preferences.getValue()).edit().putLong("key_last_unlock_time_milliseconds", timeMillis)
                .apply();
    }
}
