/*
 * Reads and writes one credential pair through a CredentialStore built from the given
 * SharedPreferences and executor. initStore must run first, because it is the only place store is
 * set; calling loadCredentials or saveCredentials before it fails on a null store.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class ConfigStore2 {
    public static WeakReference instanceRef;
    public CredentialStore store;
    public final Executor executor;
    public final SharedPreferences prefs;

    public ConfigStore2(SharedPreferences prefs, ScheduledExecutorService executor) {
        this.executor = executor;
        this.prefs = prefs;
    }

    public final synchronized Credentials loadCredentials() {
        String value = store.readValue();
        Pattern pattern = Credentials.PATTERN;
        boolean empty = TextUtils.isEmpty(value);
        Credentials credentials = null;
        if (!empty) {
            // Stored entries have the form "<first>!<second>".
            String[] parts = value.split("!", -1);
            // The -1 limit keeps trailing empty parts, so "a!" gives a credential with an empty
            // second part. "a!b!c" splits into three parts and returns null, as an empty value
            // does.
            if (parts.length == 2) {
                credentials = new Credentials(parts[0], parts[1]);
            }
        }
        return credentials;
    }

    public final synchronized void initStore() {
        this.store = CredentialStore.create(prefs, executor);
    }

    public final synchronized void saveCredentials(Credentials credentials) {
        store.writeValue(credentials.serialized);
    }
}
