package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The sign-in store: one per process, kept in the "com.google.android.gms.signin" preferences.
 * Reads and the clearing by its users hold its lock.
 */
public final class PrefsStore {
    private static final ReentrantLock instanceLock = new ReentrantLock();
    private static PrefsStore instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    private PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static PrefsStore of(Context context) {
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new PrefsStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /** The saved default account as stored; null when none is saved. */
    public final String init() {
        String id = read("defaultGoogleSignInAccount");
        return id == null ? null : read("googleSignInAccount:" + id);
    }

    /** The sign-in options saved with the default account; null when none are saved. */
    public final String refresh() {
        String id = read("defaultGoogleSignInAccount");
        return id == null ? null : read("googleSignInOptions:" + id);
    }

    private String read(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
