package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A queue of strings kept in preferences under one key, each followed by the separator. Every add
 * writes the whole queue back on the executor (ActionRunnable type 26).
 */
public final class CredentialStore {
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;
    public final ArrayDeque pendingKeys = new ArrayDeque();
    public final Executor executor;

    public CredentialStore(SharedPreferences prefs, String key, String separator, Executor executor) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
    }

    public static CredentialStore create(SharedPreferences prefs, Executor executor) {
        CredentialStore store = new CredentialStore(prefs, "topic_operation_queue", ",", executor);
        synchronized (store.pendingKeys) {
            store.pendingKeys.clear();
            String stored = prefs.getString(store.key, "");
            if (!TextUtils.isEmpty(stored) && stored.contains(store.separator)) {
                for (String value : stored.split(store.separator, -1)) {
                    if (!TextUtils.isEmpty(value)) {
                        store.pendingKeys.add(value);
                    }
                }
            }
        }
        return store;
    }

    /** The oldest queued value, or null when the queue is empty. */
    public final String readValue() {
        synchronized (pendingKeys) {
            return (String) pendingKeys.peek();
        }
    }

    public final void writeValue(String value) {
        if (TextUtils.isEmpty(value) || value.contains(separator)) {
            return;
        }
        synchronized (pendingKeys) {
            if (pendingKeys.add(value)) {
                executor.execute(new ActionRunnable(26, this));
            }
        }
    }
}
