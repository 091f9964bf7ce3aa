/*
 * Keeps a process-wide playback list in a static map under the key "onPlaybackListUpdate" and
 * handles media lists in pages of 150: fetchAllPages gathers every page through a PageLoader, and
 * sendInBatches splits long lists into reports of at most 150 items.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class MediaListCache {
    public final static HashMap cache;

    static {
        cache = new HashMap();
    }

    public static List getPlaybackList() {
        HashMap hashMap = cache;
        if (hashMap.containsKey("onPlaybackListUpdate")) {
            return (List) hashMap.get("onPlaybackListUpdate");
        }
        // On a hit the stored list itself is returned, so a caller's changes reach the cache; the
        // empty list returned on a miss is not stored.
        return new ArrayList();
    }


    // Collects the medias of this page and of all following pages (150 items per page).
    static public ArrayList fetchAllPages(MediaListPageResult mediaListPageResult, PageLoader fetcher) {
        if (mediaListPageResult == null) {
            return null;
        }

        ArrayList pages = new ArrayList();
        if (mediaListPageResult.medias != null) {
            pages.addAll(mediaListPageResult.medias);
        }

        while (mediaListPageResult != null && mediaListPageResult.primary > 0) {
            // primary acts as a total item count and secondary as a zero-based page index: with
            // primary 320, i = 2 + 1 = 3 pages, so from page 0 the loop loads pages 1 and 2 and
            // stops when secondary reaches 2.
            int i = mediaListPageResult.primary / 150;
            if (mediaListPageResult.primary % 150 > 0) {
                i++;
            }

            if (mediaListPageResult.secondary >= i - 1) {
                break;
            }

            mediaListPageResult = fetcher.loadPage(mediaListPageResult.secondary + 1);
            // A null page ends the loop at the next check, keeping the items gathered so far.
            if (mediaListPageResult != null && mediaListPageResult.medias != null) {
                pages.addAll(mediaListPageResult.medias);
            }
        }

        return pages;
    }

    // Lists above 150 items are reported in chunks of 150 and null is returned; otherwise the list is returned as is.
    static public List sendInBatches(List list, String eventName, EventReporter reporter) {
        try {
            // A list of exactly 150 items comes back unchanged; with 320 items, batches 0–149 and
            // 150–299 and a remainder 300–319 are reported.
            if (list != null && list.size() > 150) {
                int batches = list.size() / 150;
                int remainder = list.size() % 150;
                for (int batch = 0; batch < batches; batch++) {
                    reporter.reportEvent(eventName, list.subList(batch * 150, (batch * 150) + 150));
                }

                if (remainder > 0) {
                    reporter.reportEvent(eventName, list.subList(batches * 150, list.size()));
                }
                return null;
            }
        } catch (Exception e) {
            // On a failing report the original list is returned, even if some batches were already
            // sent.
            e.printStackTrace();

        }

        return list;
    }

    static public void addToPlaybackList(List list) {
        HashMap hashMap = cache;
        List playbackList = hashMap.containsKey("onPlaybackListUpdate") ? (List) hashMap.get("onPlaybackListUpdate") : null;
        if (playbackList == null) {
            playbackList = new ArrayList();
        }
        // list must be non-null; its items go into the stored list, which is created and put into
        // the map on first use.
        playbackList.addAll(list);
        hashMap.put("onPlaybackListUpdate", playbackList);
    }

}
