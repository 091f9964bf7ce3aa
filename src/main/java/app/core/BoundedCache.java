package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache bounded by the summed size of its values. The oldest entries are
 * evicted, and reported to entryRemoved, whenever the total passes maxSize.
 */
public abstract class BoundedCache {
    public final LinkedHashMap cache = new LinkedHashMap(100, 0.75f, true);
    public final long initialMaxSize;
    public long maxSize;
    public long currentSize;

    public BoundedCache(long maxSize) {
        this.initialMaxSize = maxSize;
        this.maxSize = maxSize;
    }

    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public final synchronized Object get(Object key) {
        return this.cache.get(key);
    }

    /** A value as large as the whole cache is not kept and is reported as removed at once. */
    public final synchronized Object put(Object key, Object value) {
        int size = sizeOf(value);
        if (size >= this.maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.currentSize += size;
        }
        Object old = this.cache.put(key, value);
        if (old != null) {
            this.currentSize -= sizeOf(old);
            if (!old.equals(value)) {
                entryRemoved(key, old);
            }
        }
        trimToSize(this.maxSize);
        return old;
    }

    public final synchronized Object remove(Object key) {
        Object value = this.cache.remove(key);
        if (value != null) {
            this.currentSize -= sizeOf(value);
        }
        return value;
    }

    public final void clearMemory() {
        trimToSize(0);
    }

    public final synchronized void trimToSize(long size) {
        while (this.currentSize > size) {
            Iterator iterator = this.cache.entrySet().iterator();
            Map.Entry last = (Map.Entry) iterator.next();
            Object value = last.getValue();
            this.currentSize -= sizeOf(value);
            Object key = last.getKey();
            iterator.remove();
            entryRemoved(key, value);
        }
    }
}
