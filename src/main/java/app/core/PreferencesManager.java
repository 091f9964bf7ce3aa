/*
 * Holds one process-wide PrefsStore behind a lazily created singleton. Building the manager runs
 * init and then refresh on the store, so both happen once, on first access. After that,
 * getOrCreate returns the same instance and ignores whatever context later callers pass.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

public final class PreferencesManager {
    public final PrefsStore store;
    public static PreferencesManager instance;

    public PreferencesManager(Context context) {
        store = PrefsStore.of(context);
        store.init();
        store.refresh();
    }

    public static synchronized PreferencesManager getInstance(Context context) {
        // Passing the application context keeps the static instance from holding on to an
        // Activity.
        return getOrCreate(context.getApplicationContext());
    }

    /**
     * Both factory methods lock the class, so two threads cannot create two instances.
     */
    public static synchronized PreferencesManager getOrCreate(Context context) {
        PreferencesManager manager = instance;
        if (manager != null) {
            return manager;
        }
        manager = new PreferencesManager(context);
        instance = manager;
        return manager;
    }

    /**
     * This also takes the store's own lock, so clearing is serialised with other code that uses
     * that lock. apply commits in memory at once and writes to disk asynchronously.
     */
    public final synchronized void clearAll() {
        PrefsStore store = this.store;
        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }
}
