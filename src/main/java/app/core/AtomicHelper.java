package app.core;

import android.content.IntentFilter;

/**
 * Shared helpers that many classes call, and the base of several small helper classes.
 */
public abstract class AtomicHelper {
    protected AtomicHelper() {
    }

    /** The filter that the application registers receivers with: it is handed on as it is. */
    public static IntentFilter adjustFilter(IntentFilter filter) {
        return filter;
    }
}
