/*
 * Stores Glide LoadPath entries keyed by a MultiClassKey of three classes, putting EMPTY_ENTRY in
 * place of a null entry. Writes lock on the cache map.
 */
package app.core;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiClassKeyCache {

    public final MediaMap cache = new MediaMap();
    public final AtomicReference keyHolder = new AtomicReference();
    /**
     * Shared placeholder keyed on Object classes, holding one DecodePath built from an empty list.
     */
    public static final LoadPath EMPTY_ENTRY;

    static {
        List<DecodePath> entriesList = Collections.emptyList();
        UnitTranscoder factory = new UnitTranscoder();
        Class obj = Object.class;
        List entriesList2 = Collections.singletonList(new DecodePath(obj, obj, obj, entriesList, factory, null));
        Class obj2 = Object.class;
        EMPTY_ENTRY = new LoadPath(obj2, obj2, obj2, entriesList2, null);

    }

    public final void putEntry(Class cls, Class cls2, Class cls3, LoadPath cacheEntry) {
        synchronized (this.cache) {
            // Because null becomes EMPTY_ENTRY, this method never stores null for a key.
            this.cache.put(new MultiClassKey(cls, cls2, cls3), cacheEntry == null ? EMPTY_ENTRY : cacheEntry);
        }
    }
}
