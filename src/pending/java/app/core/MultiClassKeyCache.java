package app.core;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiClassKeyCache {

    public final MediaMap cache = new MediaMap();
    public final AtomicReference keyHolder = new AtomicReference();
    /**
     * Shared placeholder keyed on Object classes, holding one ValueEntry built from an empty list.
     */
    public static final CacheEntry EMPTY_ENTRY;

    static {
        List<ValueEntry> entriesList = Collections.emptyList();
        EntryFactory factory = new EntryFactory();
        Class obj = Object.class;
        List entriesList2 = Collections.singletonList(new ValueEntry(obj, obj, obj, entriesList, factory, null));
        Class obj2 = Object.class;
        EMPTY_ENTRY = new CacheEntry(obj2, obj2, obj2, entriesList2, null);

    }

    /**
     * A null entry is stored as EMPTY_ENTRY, so every stored key maps to a non-null value. Writes
     * lock on cache.
     */
    public final void putEntry(Class cls, Class cls2, Class cls3, CacheEntry cacheEntry) {
        synchronized (this.cache) {
            this.cache.put(new ClassKey(cls, cls2, cls3), cacheEntry == null ? EMPTY_ENTRY : cacheEntry);
        }
    }
}
