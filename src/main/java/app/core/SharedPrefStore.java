/*
 * Writes long, float and string values into SharedPreferences, which a task loads on the given
 * executor. Before each write the store makes sure preferences exist, asking for initialization
 * with the Firebase application context. If preferences are still null right after that request,
 * the write is dropped. initPreferences only submits a task and does not wait, so a write made
 * before preferences is set returns without storing anything.
 */
package app.core;

import com.google.firebase.FirebaseApp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

public final class SharedPrefStore {
    public static SharedPrefStore instance;
    public static final Logger3 logger = Logger3.getInstance();
    /**
     * volatile, so a value assigned on the executor thread is seen by callers on other threads.
     */
    public volatile SharedPreferences preferences;
    public final ExecutorService executor;

    public SharedPrefStore(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Returns null if FirebaseApp.getInstance() throws IllegalStateException; callers treat null as not ready.
     */
    public static Context getAppContext() {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        FirebaseApp app = FirebaseApp.getInstance();
        return app.getApplicationContext();
    }

    /**
     * With a null context, or with preferences already loaded, no task is submitted.
     */
    public final synchronized void initPreferences(Context context) {
        if (this.preferences == null && context != null) {
            this.executor.execute(new MainTaskRunner(17, this, context));
        }
    }

    public final void putLong(long value, String key) {
        // The null check is repeated after the init request because loading may not have finished
        // yet.
        if (this.preferences == null) {
            initPreferences(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        this.preferences.edit().putLong(key, value).apply();
    }

    public final void putFloat(String key, float value) {
        if (this.preferences == null) {
            initPreferences(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        this.preferences.edit().putFloat(key, value).apply();
    }

    public final void putString(String key, String value) {
        if (this.preferences == null) {
            initPreferences(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        // A null value removes the key instead of storing null.
        if (value == null) {
            this.preferences.edit().remove(key).apply();
        } else {
            // apply updates the in-memory map at once and writes to disk in the background.
            this.preferences.edit().putString(key, value).apply();
        }
    }
}
