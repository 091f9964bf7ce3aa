/*
 * Merges a list of CacheMap snapshots into one. An empty list yields an empty map marked
 * MediaCacheUnchanged. Otherwise the last snapshot is returned unchanged, or its map is paired
 * with a CollectionUpdate of all its values, as decided below.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class TrackListMapper extends Lambda<Object> implements OneArgFunction {
    /**
     * Arity 1 is passed to Lambda, matching invoke's single argument.
     */
    public static final TrackListMapper INSTANCE = new TrackListMapper(1);

    public TrackListMapper(int i) {
        super(i);
    }

    @Override // app.core.OneArgFunction
    public final Object invoke(Object obj) {
        List list = (List) obj;
        if (list != null) {
            if (list.isEmpty()) {
                return new CacheMap(kotlin.collections.MapsKt.emptyMap(), MediaCacheUnchanged.INSTANCE);
            }
            CacheMap cacheMap = (CacheMap) CollectionHelpers.last(list);
            // The first snapshot's SingleItemUpdate, if any, supplies the item to match; otherwise
            // the target item is null.
            Object cacheEntry = ((CacheMap) list.get(0)).modification;
            SingleItemUpdate singleItemUpdate = null;
            if (cacheEntry instanceof SingleItemUpdate) {
                singleItemUpdate = (SingleItemUpdate) cacheEntry;
            }
            Iterator it = list.iterator();
            Object cacheEntry2;
            do {
                if (!it.hasNext()) {
                    return new CacheMap(cacheMap.map, new CollectionUpdate(cacheMap.map.values()));
                }
                cacheEntry2 = ((CacheMap) it.next()).modification;
            } while (!(cacheEntry2 instanceof SingleItemUpdate) || ((SingleItemUpdate) cacheEntry2).newItem != (singleItemUpdate != null ? (MediaWrapper) singleItemUpdate.newItem : null));
            return cacheMap;
        }
        Intrinsics.throwParameterIsNullNPE("it");
        throw null;
    }
}
