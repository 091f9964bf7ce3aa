/*
 * Serves a list in pages of 150 from a static per-key cache. getPage fetches the full list from
 * the provider when nothing is cached, stores it, and returns a slice. Asking for page 0 forces a
 * refetch, and serving the last page drops the entry. cacheItems appends to a key's list, and
 * takeCachedItems hands the list back and removes it.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class PageCache {
    public static final HashMap pageCache = new HashMap();

    /**
     * A non-empty list wins. Otherwise the cached list is removed and returned, or an empty list
     * is returned when the key is absent.
     */
    public static List takeCachedItems(String key, List list) {
        if (list != null && !list.isEmpty()) {
            return list;
        }
        HashMap hashMap = pageCache;
        List cached;
        if (hashMap.containsKey(key)) {
            cached = (List) hashMap.get(key);
            hashMap.remove(key);
        } else {
            cached = new ArrayList();
        }
        return cached;
    }

    public static MediaListPageResult getPage(String key, int pageIndex, ListProvider getPageList) {
        // Page 0 starts over, so no earlier list for the key is reused.
        if (pageIndex == 0) {
            pageCache.remove(key);
        }
        HashMap hashMap = pageCache;
        List list;
        if (hashMap.containsKey(key)) {
            list = (List) hashMap.get(key);
        } else {
            list = new ArrayList();
        }
        MediaListPageResult mediaListPageResult = new MediaListPageResult();
        if (list == null || list.size() == 0) {
            list = getPageList.getItems();
            if (list != null) {
                cacheItems(key, list);
            }
        }
        if (list != null && list.size() > 0) {
            mediaListPageResult.secondary = pageIndex;
            mediaListPageResult.primary = list.size();
            // Ceiling division: 320 items give 2 full pages plus a remainder, so 3 pages. Page 2
            // holds items 300 to 319, and serving it removes the cache entry.
            int pageCount = list.size() / 150;
            if (list.size() % 150 > 0) {
                pageCount++;
            }
            int start = pageIndex * 150;
            int end = start + 150;
            mediaListPageResult.medias = list.subList(start, end > list.size() ? list.size() : end);
            if (pageIndex >= pageCount - 1) {
                pageCache.remove(key);
            }
        }
        // Returns null when there were no items to page.
        if (mediaListPageResult.primary <= 0 || mediaListPageResult.medias == null) {
            return null;
        }
        return mediaListPageResult;
    }

    public static void cacheItems(String key, List list) {
        HashMap hashMap = pageCache;
        List cached = hashMap.containsKey(key) ? (List) hashMap.get(key) : null;
        if (cached == null) {
            cached = new ArrayList();
        }
        // Appends rather than replaces, so two calls for the same key concatenate both lists.
        cached.addAll(list);
        hashMap.put(key, cached);
    }
}
