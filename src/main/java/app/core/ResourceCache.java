package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ResourceCache extends androidx.lifecycle.ViewModel {
    public final HashMap map = new HashMap();
    public final LinkedHashSet keys = new LinkedHashSet();
    public volatile boolean closed = false;

    /**
     * Only Closeable values are closed. An IOException is rethrown wrapped in a RuntimeException
     * rather than swallowed.
     */
    public static void closeQuietly(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void onCleared() {
    }

    /**
     * Lookup and insert share the map lock, so of two racing callers with the same key, only the
     * first value is stored and both get it back. If closed is already set, the returned value is
     * closed first.
     */
    public final Object putIfAbsent(Object obj, String str) {
        Object obj2;
        synchronized (this.map) {
            obj2 = this.map.get(str);
            if (obj2 == null) {
                this.map.put(str, obj);
            }
        }
        if (obj2 == null) {
            obj2 = obj;
        }
        if (this.closed) {
            closeQuietly(obj2);
        }
        return obj2;
    }
}
