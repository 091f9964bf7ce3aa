package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that holds up to maxSize units of values, each weighed by sizeOf, and drops the least
 * recently used entries when it is over. A missed get asks loadEntry for a value. Reads of entries
 * must hold the lock of this cache.
 */
public class ErrorCodeBase {
    public final LinkedHashMap entries;
    public int size;
    public int maxSize;

    public ErrorCodeBase(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.entries = new LinkedHashMap(0, 0.75f, true);
    }

    public final Object get(Object key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            Object value = this.entries.get(key);
            if (value != null) {
                return value;
            }
        }
        Object created = loadEntry(key);
        if (created == null) {
            return null;
        }
        synchronized (this) {
            Object previous = this.entries.put(key, created);
            if (previous != null) {
                // Another value arrived while loading: keep it.
                this.entries.put(key, previous);
                return previous;
            }
            this.size += safeSizeOf(key, created);
        }
        trimToSize(this.maxSize);
        return created;
    }

    public final Object put(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        Object previous;
        synchronized (this) {
            this.size += safeSizeOf(key, value);
            previous = this.entries.put(key, value);
            if (previous != null) {
                this.size -= safeSizeOf(key, previous);
            }
        }
        trimToSize(this.maxSize);
        return previous;
    }

    public final Object remove(Object key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            Object previous = this.entries.remove(key);
            if (previous != null) {
                this.size -= safeSizeOf(key, previous);
            }
            return previous;
        }
    }

    public final void evictAll() {
        trimToSize(-1);
    }

    public void trimToSize(int maxSize) {
        while (true) {
            synchronized (this) {
                if (this.size <= maxSize || this.entries.isEmpty()) {
                    return;
                }
                Map.Entry eldest = (Map.Entry) this.entries.entrySet().iterator().next();
                this.entries.remove(eldest.getKey());
                this.size -= safeSizeOf(eldest.getKey(), eldest.getValue());
            }
        }
    }

    private int safeSizeOf(Object key, Object value) {
        int result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return result;
    }

    /**
     * The weight of one entry; 1 unless overridden, so that maxSize counts entries.
     */
    public int sizeOf(Object key, Object value) {
        return 1;
    }

    /**
     * The value for a key that is not cached, or null for none.
     */
    public Object loadEntry(Object key) {
        return null;
    }
}
