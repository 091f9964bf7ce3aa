/*
 * Holds a Context and a string key, both fixed at construction, as a KeyProvider value with no
 * behavior of its own.
 */
package app.core;

import android.content.Context;

public final class ContextKey implements KeyProvider {
    public final Context context;
    public final String key;

    public ContextKey(Context context, String str) {
        this.context = context;
        this.key = str;
    }
}
