/*
 * Keeps in-memory indexes that link media to subtitle files, keyed by decoded, lower-cased URIs
 * and by base names, all held in concurrent maps. The constructor submits a SubtitleLoadTask to
 * the media database executor with this instance and the start time, so it runs in the background
 * and lookups made right after construction may find nothing yet. addMedia and remove maintain the
 * base-name groups in relatedSets. matchSubtitles scans those groups against a media path, adds
 * type-1 links and queues them for storage. getMatchType reports the closest of the three link
 * kinds.
 */
package app.core;

import android.net.Uri;
import android.os.SystemClock;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SubtitleMatcher {
    /**
     * Matches an optional minus sign, digits, and an optional decimal part, such as "12" or
     * "-3.5".
     */
    public static final kotlin.text.Regex NUMERIC_PATTERN = new kotlin.text.Regex("^-?\\d+(\\.\\d+)?$");
    public final ConcurrentHashMap relatedSets;
    public final ConcurrentHashMap matchTypes;
    public final ConcurrentHashMap subtitleMappings = new ConcurrentHashMap();
    public final ConcurrentHashMap mediaSubtitles = new ConcurrentHashMap();
    public final ConcurrentHashMap matchedKeys = new ConcurrentHashMap();

    public SubtitleMatcher() {
        relatedSets = new ConcurrentHashMap();
        matchTypes = new ConcurrentHashMap();
        long startTime = SystemClock.elapsedRealtime();
        MediaDatabase.executor.submit(new SubtitleLoadTask(startTime, this));
    }

    /**
     * "01" and "2.5" qualify; "123456" (six characters) and "ep01" do not. matchSubtitles skips
     * such keys, so a bare-number base name does not pair with every path containing that number.
     */
    public static boolean isShortNumber(String str) {
        return str.length() <= 5 && NUMERIC_PATTERN.matches(str);
    }

    /**
     * Groups the media by the base name of its decoded, lower-cased URI, using an empty string
     * when the URI is null. Returns true only when a new group was created; adding to an existing
     * group returns false.
     */
    public final boolean addMedia(MediaWrapper wrapper) {
        if (wrapper == null) {
            RuntimeChecks.throwParameterIsNullException("media");
            throw null;
        }
        String uri = wrapper.getPlayableUriString();
        String baseName = AppHelper2.getBaseName(uri != null ? AppUtils4.decodeUrlToLowerCase(uri) : "");
        boolean isNewKey = false;
        if (relatedSets.containsKey(baseName)) {
            Set set = (HashSet) relatedSets.get(baseName);
            if (set != null) {
                set.add(wrapper);
            }
        } else {
            RuntimeChecks.checkNotNull(baseName);
            relatedSets.put(baseName, LazyFactory2.newHashSetOf(new MediaWrapper[]{wrapper}));
            isNewKey = true;
        }
        return isNewKey;
    }

    /** Takes the media out of its base-name group again, the counterpart of addMedia. */
    public final void remove(MediaWrapper wrapper) {
        // Derives the key exactly as addMedia does so it finds the same group; a group that
        // becomes empty stays in the map.
        String uri = wrapper.getPlayableUriString();
        String baseName = AppHelper2.getBaseName(uri != null ? AppUtils4.decodeUrlToLowerCase(uri) : "");
        Set set = (Set) relatedSets.get(baseName);
        if (set != null) {
            set.remove(wrapper);
        }
    }

    /**
     * Returns the entries stored in mediaSubtitles for this media's decoded URI, as a new list
     * sorted by ValueSelector(15). The result is empty when the URI is null or there is no entry.
     */
    public final List getMediaList(MediaWrapper wrapper) {
        if (wrapper == null) {
            RuntimeChecks.throwParameterIsNullException("media");
            throw null;
        }
        String uri = wrapper.getPlayableUriString();
        List mediaList = Collections.emptyList();
        if (uri != null) {
            String decWantedUri = AppUtils4.decodeUrlToLowerCase(uri);
            Set subtitles = (HashSet) mediaSubtitles.get(decWantedUri);
            if (subtitles != null) {
                mediaList = kotlin.collections.CollectionsKt.sortedWith(subtitles, new ValueSelector(15));
            }
        }
        return mediaList;
    }

    /**
     * Returns the type-1 link set itself, not a copy, so later additions from matchSubtitles show
     * through.
     */
    public final Set getRelatedSet(MediaWrapper wrapper) {
        if (wrapper == null) {
            RuntimeChecks.throwParameterIsNullException("mediaWrapper");
            throw null;
        }
        String uri = wrapper.getPlayableUriString();
        Set result = Collections.emptySet();
        if (uri != null) {
            String decWantedUri = AppUtils4.decodeUrlToLowerCase(uri);
            Set subtitleSet = (Set) subtitleMappings.get(decWantedUri);
            // For a content URI with no direct hit, the lookup is retried with the key from
            // ShapeCorner.getMediaPath.
            if (subtitleSet == null && AppHelper2.isContentUri(Uri.parse(wrapper.getPlayableUriString()))) {
                subtitleSet = (Set) subtitleMappings.get(ShapeCorner.getMediaPath(wrapper));
            }
            if (subtitleSet != null) {
                result = subtitleSet;
            }
        }
        return result;
    }

    /** A media file that has no subtitle mapped yet can be matched automatically. */
    public final boolean canAutoMatch(MediaWrapper wrapper) {
        // Requires a file URI from getOrLoadUri; any entry under the decoded playable URI blocks
        // matching, even one with an empty set.
        String uri = wrapper.getPlayableUriString();
        return uri != null && AppHelper2.isFileUri(wrapper.getOrLoadUri())
                && !subtitleMappings.containsKey(AppUtils4.decodeUrlToLowerCase(uri));
    }

    /**
     * Checks the link kinds in order: a direct mapping (1) beats an entry in mediaSubtitles (2),
     * which beats a subtitle that was only scanned (3). A null URI or no link gives 0. The lookups
     * depend on the equality of the objects returned by createSubtitle.
     */
    public final int getMatchType(MediaWrapper wrapper, String subtitleUri) {
        String uri = wrapper.getPlayableUriString();
        if (uri == null) {
            return 0;
        }
        String mediaKey = AppUtils4.decodeUrlToLowerCase(uri);
        Set subtitles = (Set) subtitleMappings.get(mediaKey);
        Set mediaSubs = (HashSet) mediaSubtitles.get(mediaKey);

        int result = 0;
        if (subtitles != null && subtitles.contains(MediaFactory.createSubtitle(1, subtitleUri))) {
            result = 1;
        } else if (mediaSubs != null && mediaSubs.contains(MediaFactory.createSubtitle(2, subtitleUri))) {
            result = 2;
        } else if (matchedKeys.containsKey(MediaFactory.createSubtitle(3, subtitleUri))) {
            result = 3;
        }
        return result;
    }

    /**
     * Links the subtitle to every media in each group whose base-name key occurs in the given
     * media path. For example, key "movie" in "/sdcard/movie.mkv" with a group of two media adds
     * two type-1 links and two relation rows and returns 2. The count includes media whose URI is
     * null.
     */
    public final int matchSubtitles(String subtitleDecodedUriString, String mediaDecodedUriString) {

        if (subtitleDecodedUriString == null) {
            RuntimeChecks.throwParameterIsNullException("subtitleDecodedUriString");
            throw null;
        }
        // Copies the keys into a list first, so groups added during the loop are not visited.
        Iterable keys = Collections.list(relatedSets.keys());
        ArrayList relations = new ArrayList();
        int matchedCount = 0;
        for (String key : (Iterable<String>) keys) {
            RuntimeChecks.checkNotNull(key);
            if (isShortNumber(key) || !StringUtils.contains(mediaDecodedUriString, key, false))
                continue;
            Set mediaSet = (HashSet) relatedSets.get(key);
            if (mediaSet != null) {
                for (MediaWrapper media : (Iterable<MediaWrapper>) mediaSet) {
                   matchedCount++;
                    String uri = media.getPlayableUriString();
                    if (uri != null) {
                        String mediaKey = AppUtils4.decodeUrlToLowerCase(uri);
                        if (subtitleMappings.containsKey(mediaKey)) {
                            Set subtitles = (Set) subtitleMappings.get(mediaKey);
                            if (subtitles != null) {
                                subtitles.add(MediaFactory.createSubtitle(1, subtitleDecodedUriString));
                            }
                        } else {
                            // New link sets are backed by a ConcurrentHashMap, so a set handed out
                            // by getRelatedSet can be iterated while entries are being added.
                            Set subtitles = Collections.newSetFromMap(new ConcurrentHashMap());
                            subtitles.add(MediaFactory.createSubtitle(1, subtitleDecodedUriString));
                            subtitleMappings.put(mediaKey, subtitles);
                        }
                        // One row per linked media: the group key, the media key, the scanned
                        // media path, the subtitle and link type 1.
                        relations.add(new SubtitleRelationEntity(key, mediaKey, mediaDecodedUriString, subtitleDecodedUriString, 1));
                        SystemUtils.isDebugLoggerEnabled();
                    }
                }
            }
        }
        // The subtitle is marked as scanned even when nothing matched; getMatchType reads this
        // mark as type 3.
        matchedKeys.put(MediaFactory.createSubtitle(3, subtitleDecodedUriString), Boolean.TRUE);
        if (!relations.isEmpty()) {
            // Rows are stored on the database executor, off the caller's thread, and only when at
            // least one link was made.
            MediaDatabase.executor.submit(new ActionRunnable(7, relations));
        }
        return matchedCount;
    }
}
