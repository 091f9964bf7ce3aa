/*
 * A stateless suspend step, shared through instance. It loads playable media from a cache map into
 * the subtitle store, then reports how many related sets the store holds.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class MediaCacheUpdater implements SuspendFunction {
    public static final MediaCacheUpdater instance = new MediaCacheUpdater();

    @Override
    public final Object process(Object obj, Continuation continuation) {
        CacheMap mediaCache = (CacheMap) obj;
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        // Only the entries that AppVersions.filterPlayableMedia keeps reach the subtitle store.
        Map[] mapArr = {AppVersions.filterPlayableMedia(mediaCache.map)};
        SubtitleMatcher subtitleMatcher = PlaylistManager.getSubtitleStore();
        Map[] videoMaps = Arrays.copyOf(mapArr, 1);
        subtitleMatcher.getClass();
        if (videoMaps == null) {
            RuntimeChecks.throwParameterIsNull("videoMaps");
            throw null;
        }
        HashMap videosMap = new HashMap();
        // Maps are merged in order, so a later map would replace an earlier one's value for the
        // same key. Here there is only one map.
        for (Map map : videoMaps) {
            videosMap.putAll(map);
        }
        for (Map.Entry entry : (Set<Map.Entry>) videosMap.entrySet()) {
            subtitleMatcher.addMedia((MediaWrapper) entry.getValue());
        }
        Pair2[] pairArr = new Pair2[1];
        // relatedSets is counted after this batch has been added to the store.
        pairArr[0] = new Pair2("videos_count", subtitleMatcher.relatedSets.size());
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.category = "Subtitle";
        analyticsEvent.setAction("cache_media_names");
        Pair2 pair = pairArr[0];
        String key = (String) pair.first;
        Object value = pair.second;
        // setProperty takes the value first and the key second.
        analyticsEvent.setProperty(value, key);
        Analytics2.getInstance().report(analyticsEvent);
        // Completes at once without suspending.
        return Unit.INSTANCE;
    }
}
