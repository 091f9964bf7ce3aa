/*
 * Static access to the media library, play history, subtitle links and playlists. Library reads go
 * through the local source of the shared MediaRepository, and history reads go to MediaDatabase
 * while holding its lock. Subtitle data lives in a SubtitleMatcher that is created on first use.
 * Playlist changes build a new PlaylistWrapper that replaces the map entry, post a
 * ListenerRegistry2 event and then queue the database work. Because of that order, readers see the
 * new state before it is saved.
 */
package app.core;

import com.tordevio.larkplayer.gui.helpers.MediaComparators;
import android.net.Uri;
import android.text.TextUtils;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.data.CustomPlaylistInfo;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.core.CollectionFunctions;
import kotlin.collections.EmptyList;
import app.core.e16;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Process-wide facade: playlists live in an in-memory map keyed by buildPlaylistKey, and changes
 * update that map first, then queue persistence on MediaDatabase.executor.
 */
public final class PlaylistManager extends e16 {
    public static final PlaylistManager INSTANCE = new PlaylistManager();
    public static final MediaRepository store = MediaRepository.lock.getSharedComponent();
    /**
     * Keys have the form "name-type", for example "Road-2". A change replaces a value with a new
     * wrapper instead of changing it in place.
     */
    public static final ConcurrentHashMap playlists = new ConcurrentHashMap();
    /**
     * The SubtitleMatcher is built on the first getValue call, through getSubtitleStore.
     */
    public static final SynchronizedLazy subtitleStore = LazyFactory2.createLazy(ConfigProvider3.sessionInstance);
    public static final SynchronizedLazy fallbackStore = LazyFactory2.createLazy(ConfigProvider3.configInstance);

    /**
     * The query is ordered by play count with the first getHistoryMedias argument fixed at 100.
     * Entries are then dropped when lastModified is 0 or less; this is the field that
     * incrementPlayCount raises. A media at 0 is removed and one at 3 is kept.
     */
    public static ArrayList getMostPlayed(int i) {
        MediaDatabase mediaPlaylistDatabase = MediaDatabase.getInstance();
        ArrayList arrayListQueryHistoryMedias;
        // Holding the database instance's lock keeps this query from overlapping other callers
        // that lock the same instance.
        synchronized (mediaPlaylistDatabase) {
            arrayListQueryHistoryMedias = mediaPlaylistDatabase.getHistoryMedias(100, i, "media_table.play_count DESC");
        }
        Iterator it = arrayListQueryHistoryMedias.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            if (((MediaWrapper) it.next()).getLastModified() <= 0) {
                it.remove();
            }
        }
        return arrayListQueryHistoryMedias;
    }

    public static MediaWrapper getMediaByPath(String str) {
        // A null or empty path gives null. Any other path is passed through decodeUrlToLowerCase
        // before the lookup, so differently encoded forms of one path match.
        if (str != null && str.length() > 0) {
            return store.localSource.getMedia(AppUtils4.decodeUrlToLowerCase(str));
        }
        return null;
    }

    public static MediaWrapper getMediaByUri(Uri uri) {
        if (uri != null) {
            return store.localSource.getMedia(AppUtils3.uriToString(uri));
        }
        return null;
    }

    public static List getAllMedia() {
        // A new ArrayList is returned, so the caller can change it without touching the source's
        // own list.
        return new ArrayList<>(store.localSource.getVideos());
    }

    public static ArrayList getHistory(int i, int i2) {
        MediaDatabase mediaPlaylistDatabase = MediaDatabase.getInstance();
        ArrayList arrayListQueryHistoryMedias;
        synchronized (mediaPlaylistDatabase) {
            // The caller's two arguments go straight to getHistoryMedias, and the newest history
            // rows come first.
            arrayListQueryHistoryMedias = mediaPlaylistDatabase.getHistoryMedias(i, i2, "history_table.last_modified DESC");
        }
        return arrayListQueryHistoryMedias;
    }

    public static ArrayList<MediaWrapper> getFolderMedia(boolean z) {
        ArrayList<MediaWrapper> arrayList = new ArrayList<>();
        Iterator it = store.localSource.getVideos().iterator();
        while (it.hasNext()) {
            MediaWrapper mediaWrapper = (MediaWrapper) it.next();
            // Only media that are not local and have a URI are tested. The URI is lower-cased with
            // the default locale and then searched for AppPrefs.sharedTag without regard to case.
            if (!mediaWrapper.isLocalMedia() && mediaWrapper.getOrLoadUri() != null) {
                String string = mediaWrapper.getOrLoadUri().toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String lowerCase = string.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String str = AppPrefs.sharedTag;
                Intrinsics.checkNotNullExpressionValue(str, "ST_DIR_KEY");
                if (StringUtils.contains(lowerCase, str, false)) {
                    arrayList.add(mediaWrapper);
                }
            }
        }
        // When z is true, the result is sorted in the reverse of MediaComparators.create(3);
        // otherwise it keeps the source's order.
        if (z) {
            AtomicHelper.sortList(arrayList, Collections.reverseOrder(MediaComparators.create(3)));
        }
        return arrayList;
    }

    public static SubtitleMatcher getSubtitleStore() {
        return (SubtitleMatcher) subtitleStore.getValue();
    }

    public static int countSubtitles() {
        SubtitleMatcher subtitleStore2 = getSubtitleStore();
        subtitleStore2.getClass();
        MediaWrapper mediaWrapperCurrentMedia = PlaybackManager2.getCurrentMedia();
        ConcurrentHashMap concurrentHashMap = subtitleStore2.matchedKeys;
        // With nothing playing, every matched key is counted.
        if (mediaWrapperCurrentMedia == null) {
            return concurrentHashMap.size();
        }
        // With a current media, a key counts only when it has a language and the type-1 track
        // built from that language and label is not already in the set for the media's normalized
        // URI. Keys without a language are skipped. For example, three keys with one unlinked, one
        // already linked and one without a language give 1.
        Set<SubtitleTrack> setKeySet = concurrentHashMap.keySet();
        Intrinsics.checkNotNullExpressionValue(setKeySet, "<get-keys>(...)");
        ArrayList arrayList = new ArrayList();
        for (Object obj : setKeySet) {
            SubtitleTrack subtitleTrack = (SubtitleTrack) obj;
            String language = subtitleTrack.getLanguage();
            if (language != null) {
                SubtitleTrack subtitleTrackCreateSubtitle = MediaFactory.createSubtitle(1, language, subtitleTrack.getLabel());
                ConcurrentHashMap concurrentHashMap2 = subtitleStore2.subtitleMappings;
                String playableUriString = mediaWrapperCurrentMedia.getPlayableUriString();
                Intrinsics.checkNotNullExpressionValue(playableUriString, "getLocation(...)");
                Set set = (Set) concurrentHashMap2.get(AppUtils4.decodeUrlToLowerCase(playableUriString));
                if (set == null || !set.contains(subtitleTrackCreateSubtitle)) {
                    arrayList.add(obj);
                }
            }
        }
        return arrayList.size();
    }

    public static boolean hasSubtitles(MediaWrapper mediaWrapper) {
        // Null and audio media always give false. For a video, it is enough that either the media
        // list or the related set is non-empty.
        if (mediaWrapper != null && !mediaWrapper.isAudio()) {
            SubtitleMatcher subtitleStore2 = getSubtitleStore();
            if (subtitleStore2.getMediaList(mediaWrapper).isEmpty()) {
                if (subtitleStore2.getRelatedSet(mediaWrapper).isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static PlaylistWrapper getPlaylist(int i, String str) {
        // An empty name or type -1 is reported as an error and gives null; -1 is kept as the "all
        // types" value of getPlaylists.
        if (!TextUtils.isEmpty(str) && i != -1) {
            return (PlaylistWrapper) playlists.get(buildPlaylistKey(i, str));
        }
        SystemUtils.reportCatchError("innerGetPlaylist playlistName = " + str + ", type = " + i, new IllegalArgumentException("innerGetPlaylist"));
        return null;
    }

    public static void putPlaylist(PlaylistWrapper playlistWrapper) {
        // An existing entry with the same type and name is replaced.
        playlists.put(buildPlaylistKey(playlistWrapper.getId(), playlistWrapper.getName()), playlistWrapper);
    }

    /**
     * Reads the saved playlists back at the start, each with the library's media of its stored
     * locations; a location that the library no longer holds is left out.
     */
    public static void loadPlaylists() {
        MediaDatabase mediaDatabase = MediaDatabase.getInstance();
        for (PlaylistWrapper playlistWrapper : (ArrayList<PlaylistWrapper>) mediaDatabase.getAllPlaylists()) {
            ArrayList<MediaWrapper> arrayList = new ArrayList<>();
            // Items are looked up by playlist name only. Each stored location goes through
            // getMediaByPath, so a null or empty location is skipped the same way as a missing
            // one.
            LinkedList<PlaylistMediaItem> items = mediaDatabase.queryPlaylistMediaItems(playlistWrapper.getName());
            if (items != null) {
                for (PlaylistMediaItem item : items) {
                    MediaWrapper mediaByPath = getMediaByPath(item.location);
                    if (mediaByPath != null) {
                        arrayList.add(mediaByPath);
                    }
                }
            }
            playlistWrapper.setMediaList(arrayList);
            putPlaylist(playlistWrapper);
        }
        // One event with a null name is posted after every playlist is in the map, not one per
        // playlist.
        ListenerRegistry2.postEvent(null, null);
    }

    public static boolean containsPlaylist(int i, String str) {
        // A null or empty name gives false without building a key.
        return (str == null || str.length() == 0 || TextUtils.isEmpty(str) || !playlists.containsKey(buildPlaylistKey(i, str))) ? false : true;
    }

    public static void incrementPlayCount(MediaWrapper mediaWrapper) {
        MediaWrapper id;
        // The count is kept on the library's own copy, which is found by URI. A null media, or one
        // the library and cache do not hold, returns without any change.
        if (mediaWrapper == null || (id = getOrCreateMedia(mediaWrapper.getOrLoadUri())) == null) {
            return;
        }
        // Both the given instance and the library copy receive the same new value, so they stay
        // equal; for example, 4 becomes 5 on both.
        long lastModified = mediaWrapper.getLastModified() + 1;
        mediaWrapper.lastModified = lastModified;
        id.lastModified = lastModified;
        // The library copy is written with only its play_count field listed, then a database task
        // is queued and a task is posted on the main handler.
        updateMediaFields(id, new String[]{"play_count"});
        MediaDatabase.executor.execute(new ActionRunnable2(14, mediaWrapper));
        ListenerRegistry2.mainHandler.post(new PushTaskRunnable(7));
    }

    public static void removeFromAllPlaylists(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return;
        }
        // Iterators of a ConcurrentHashMap do not throw when the map changes, so
        // removeFromPlaylist can replace entries during this loop.
        Iterator it = playlists.values().iterator();
        while (it.hasNext()) {
            PlaylistWrapper playlistWrapper = (PlaylistWrapper) it.next();
            removeFromPlaylist(playlistWrapper.getId(), playlistWrapper.getName(), arrayList);
        }
    }

    public static void removeFromPlaylist(int i, String str, List list) {
        if (str != null && list != null && !list.isEmpty()) {
            PlaylistWrapper playlist = getPlaylist(i, str);
            if (playlist == null) {
                return;
            }
            // The work is done on a copy of the playable list. ArrayList.remove takes out only the
            // first equal item, so a media listed once that appears twice leaves one copy.
            ArrayList arrayList = new ArrayList(playlist.getPlayableMediaList());
            Iterator it = list.iterator();
            boolean zRemove = false;
            while (it.hasNext()) {
                if (arrayList.remove((MediaWrapper) it.next())) {
                    zRemove = true;
                }
            }
            // If none of the given media were present, the playlist, its date and the database
            // stay as they were, and no event is posted.
            if (!zRemove) {
                return;
            }
            // The new wrapper keeps the type, name and description, and its date added becomes the
            // current time.
            PlaylistWrapper playlistWrapper = new PlaylistWrapper(i, str, playlist.getDescription(), arrayList);
            playlistWrapper.setDateAdded(System.currentTimeMillis());
            putPlaylist(playlistWrapper);
            ListenerRegistry2.postEvent(str, null);
            // The database task gets the caller's full list, including media that were not in the
            // playlist.
            MediaDatabase.executor.execute(new TaskRunnable2(6, str, list, playlistWrapper));
        }
    }

    public static void addSubtitle(MediaWrapper mediaWrapper, String str) {
        SubtitleMatcher subtitleStore2 = getSubtitleStore();
        subtitleStore2.getClass();
        if (mediaWrapper != null) {
            ChildJobHolder childJobHolder = new ChildJobHolder();
            String playableUriString = mediaWrapper.getPlayableUriString();
            if (playableUriString != null) {
                // The key is the normalized playable URI. For content URIs it is replaced by the
                // path that ShapeCorner.getMediaPath returns, and an empty key stops the method
                // before any change.
                childJobHolder.value = AppUtils4.decodeUrlToLowerCase(playableUriString);
                if (AppHelper2.isContentUri(mediaWrapper.getOrLoadUri())) {
                    kotlin.text.Regex databaseHolder = SubtitleMatcher.NUMERIC_PATTERN;
                    childJobHolder.value = ShapeCorner.getMediaPath(mediaWrapper);
                }
                if (((CharSequence) childJobHolder.value).length() != 0) {
                    String strDecodeUrlToLowerCase = AppUtils4.decodeUrlToLowerCase(str);
                    ConcurrentHashMap concurrentHashMap = subtitleStore2.mediaSubtitles;
                    // An existing key gains one more track of type 2 in its set; a new key gets a
                    // set holding just that track.
                    if (concurrentHashMap.containsKey(childJobHolder.value)) {
                        HashSet hashSet = (HashSet) concurrentHashMap.get(childJobHolder.value);
                        if (hashSet != null) {
                            hashSet.add(MediaFactory.createSubtitle(2, strDecodeUrlToLowerCase));
                        }
                    } else {
                        concurrentHashMap.put(childJobHolder.value, LazyFactory2.setOf(new SubtitleTrack[]{MediaFactory.createSubtitle(2, strDecodeUrlToLowerCase)}));
                    }
                    // The save is queued only after the in-memory set has been updated.
                    MediaDatabase.executor.submit(new TaskRunnable2(10, strDecodeUrlToLowerCase, mediaWrapper, childJobHolder));
                }
            }
        }
    }

    public static void updateMediaFields(MediaWrapper mediaWrapper, String[] strArr) {
        // A null media is ignored; otherwise it is sent as a one-item list with the field names to
        // update.
        if (mediaWrapper != null) {
            store.updateMedias(AppHelper2.singletonListOf(mediaWrapper), strArr);
        }
    }

    public static void updateMediaListFields(List list, String[] strArr) {
        // A null list throws. An empty one returns without calling the repository.
        if (list == null) {
            Intrinsics.throwParameterIsNullNPE("medias");
            throw null;
        }
        if (list.isEmpty()) {
            return;
        }
        store.updateMedias(list, strArr);
    }

    public static void updatePlaylistInfo(int i, String str, CustomPlaylistInfo customPlaylistInfo) {
        // The method returns early when either the current name or the new name is empty.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(customPlaylistInfo.getName())) {
            return;
        }
        PlaylistWrapper playlist = getPlaylist(i, str);
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (playlist != null) {
            // The old key is removed first because the new name builds a different key. For
            // example, renaming "Road" of type 2 to "Trip" removes "Road-2" and adds "Trip-2".
            ConcurrentHashMap concurrentHashMap = playlists;
            concurrentHashMap.remove(buildPlaylistKey(i, str));
            // The new wrapper takes the new name and cover and a copy of the playable media, and
            // its date becomes the current time.
            PlaylistWrapper playlistWrapper = new PlaylistWrapper(i, customPlaylistInfo.getName(), customPlaylistInfo.getCover(), new ArrayList(playlist.getPlayableMediaList()));
            playlistWrapper.setDateAdded(jCurrentTimeMillis);
            putPlaylist(playlistWrapper);
        }
        // The database update is queued even when the playlist is not in memory.
        MediaDatabase.executor.execute(new PlaylistUpdateTask2(str, customPlaylistInfo, jCurrentTimeMillis, 0));
    }

    public static boolean addToPlaylist(String str, int i, List list, boolean z) {
        // The method returns false on a null name or list, or on type -1.
        if (str == null || list == null || i == -1) {
            return false;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        PlaylistWrapper playlist = getPlaylist(i, str);
        // When z is set or the playlist is missing, arrayList stays empty. The result then holds
        // only the given media, which replaces any old content.
        if (z || playlist == null) {
            arrayList2.addAll(list);
        } else {
            // Otherwise each given media is kept only if its playable URI string is not among the
            // playlist's ids. Duplicates inside the given list are not filtered.
            HashSet playableMediaIds = playlist.getPlayableMediaIds();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                MediaWrapper mediaWrapper = (MediaWrapper) it.next();
                if (!playableMediaIds.contains(mediaWrapper.getPlayableUriString())) {
                    arrayList2.add(mediaWrapper);
                }
            }
            arrayList.addAll(playlist.getPlayableMediaList());
        }
        // When every given media is already present, a toast is shown and false is returned. An
        // empty given list instead goes on and rewrites the playlist with its current content.
        if (arrayList2.isEmpty() && !list.isEmpty()) {
            ToastUtils.showShortToast(R.string.exists_in_playlist_tips);
            return false;
        }
        // For ordinary names each new media is inserted at index 0, which reverses them; [A, B]
        // added to [X] gives [B, A, X]. Names starting with "INVALID_" append instead, giving [X,
        // A, B].
        if (!StringUtils.startsWith(str, "INVALID_", false)) {
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                arrayList.add(0, (MediaWrapper) it2.next());
            }
        } else {
            arrayList.addAll(arrayList2);
        }
        PlaylistWrapper playlistWrapper = new PlaylistWrapper(i, str, arrayList);
        // The order and description are copied from the playlist as it was before this call, if it
        // existed.
        PlaylistWrapper playlist2 = getPlaylist(i, str);
        if (playlist2 != null) {
            playlistWrapper.setOrder(playlist2.getOrder());
            playlistWrapper.setDescription(playlist2.getDescription());
        }
        playlistWrapper.setDateAdded(System.currentTimeMillis());
        putPlaylist(playlistWrapper);
        // The second task argument is true only when something new was added and the name differs
        // from the playlist_alvatix string.
        MediaDatabase.executor.execute(new PlaylistWriteTask(playlistWrapper, !Intrinsics.areEqual(LarkPlayerApplication.instance.getResources().getString(R.string.playlist_alvatix), str) && arrayList2.size() > 0, z, str, arrayList2));
        return true;
    }

    public static void recordMedia(MediaWrapper mediaWrapper, String str) {
        // Null media never returns normally; the media is removed from the local source before
        // the analytics event.
        if (mediaWrapper == null) {
            Intrinsics.throwParameterIsNullNPE("media");
            throw null;
        }
        MediaRepository mediaRepository = store;
        MediaStore2 mediaStore2 = mediaRepository.localSource;
        mediaStore2.getClass();
        mediaStore2.removeMedias(AppHelper2.singletonListOf(mediaWrapper));
        String str2 = Analytics.tag;
        // The given str is passed to the removal report with PlaySource.DEFAULT.
        Analytics.reportRemoval(mediaWrapper, str, PlaySource.DEFAULT);
    }

    public static void removePlaylists(int i, ArrayList arrayList) {
        // A null or empty list returns without posting an event or queueing database work.
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Every name is taken with the same type i, and empty names are skipped here. They are
            // still passed in the list given to the database task.
            if (!TextUtils.isEmpty(str)) {
                playlists.remove(buildPlaylistKey(i, str));
            }
        }
        LinkedList linkedList = ListenerRegistry2.listeners;
        // Only one event is posted, carrying the first name or null.
        ListenerRegistry2.postEvent((String) CollectionFunctions.firstOrNull(arrayList), null);
        MediaDatabase.executor.execute(new RemoveCallbackArgs(1, arrayList));
    }

    public static void renameKey(String str, String str2) {
        SubtitleMatcher subtitleStore2 = getSubtitleStore();
        subtitleStore2.getClass();
        // An empty old or new key makes the method return without any change.
        if (str.length() == 0 || str2.length() == 0) {
            return;
        }
        SystemUtils.isDebugLoggerEnabled();
        ConcurrentHashMap concurrentHashMap = subtitleStore2.subtitleMappings;
        // The set is put under the new key before the old key is removed, so concurrent readers
        // always find it under at least one key. A null set is replaced by an empty one.
        if (concurrentHashMap.containsKey(str)) {
            Set set = (Set) concurrentHashMap.get(str);
            if (set == null) {
                set = Collections.newSetFromMap(new ConcurrentHashMap());
            }
            Intrinsics.checkNotNull(set);
            concurrentHashMap.put(str2, set);
            concurrentHashMap.remove(str);
        }
        ConcurrentHashMap concurrentHashMap2 = subtitleStore2.mediaSubtitles;
        // Only a move in mediaSubtitles queues a database task; a move in subtitleMappings stays
        // in memory.
        if (concurrentHashMap2.containsKey(str)) {
            HashSet hashSet = (HashSet) concurrentHashMap2.get(str);
            if (hashSet == null) {
                hashSet = new HashSet();
            }
            concurrentHashMap2.put(str2, hashSet);
            concurrentHashMap2.remove(str);
            MediaDatabase.executor.submit(new SubtitleRelationTask(str, str2, 1));
        }
    }

    public static String buildPlaylistKey(int i, String str) {
        // The type is added after the last hyphen, so name "a-1" with type 2 gives "a-1-2".
        return str + "-" + i;
    }

    public static ArrayList<PlaylistWrapper> getPlaylists(int i) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) playlists.entrySet()) {
            // Keys start with the playlist name, so this skips the playlists whose names start
            // with "INVALID_".
            if (!StringUtils.startsWith((String) entry.getKey(), "INVALID_", false)) {
                PlaylistWrapper playlistWrapper = (PlaylistWrapper) entry.getValue();
                // Type -1 selects every type; any other value keeps only the playlists with that
                // id.
                if (i == -1 || playlistWrapper.getId() == i) {
                    arrayList.add(playlistWrapper);
                }
            }
        }
        // The list is sorted with ValueSelector(12) only when there are two or more entries.
        if (arrayList.size() > 1) {
            ListSorter.sort(arrayList, new ValueSelector(12));
        }
        return arrayList;
    }

    public static ArrayList getFavoriteMedia() {
        List videos = store.localSource.getAllMedias();
        ArrayList arrayList = new ArrayList();
        // Selects the media, songs and videos, whose isFavorite flag (is_favorite) is set.
        for (Object obj : videos) {
            if (((MediaWrapper) obj).isFavorite) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static List getPlaylistItems() {
        // The first value of the favorite-media flow is taken through firstValueBlocking. A null
        // result, or a null map, gives an empty list.
        CacheMap cacheMap = (CacheMap) AppUtils3.firstValueBlocking(store.localSource.getFavoriteMediaFlow());
        if (cacheMap == null) {
            return EmptyList.INSTANCE;
        }
        Map map = cacheMap.map;
        return (map == null || map.values() == null) ? EmptyList.INSTANCE : CollectionFunctions.toList(map.values());
    }

    public static MediaWrapper getMediaFromUri(Uri uri) {
        MediaWrapper mediaByPath;
        if (uri != null) {
            // Only the repository's cache is searched, and a null uri gives null.
            mediaByPath = store.findCachedMedia(AppUtils3.uriToString(uri));
        } else {
            mediaByPath = null;
        }
        return mediaByPath;
    }

    public static MediaWrapper getOrCreateMedia(Uri uri) {
        if (uri == null) {
            return null;
        }
        String strUriToString = AppUtils3.uriToString(uri);
        MediaRepository mediaRepository = store;
        // The local source is tried first, and findCachedMedia is used only when it has no entry
        // for this URI.
        MediaWrapper mediaByPath = mediaRepository.localSource.getMedia(strUriToString);
        return mediaByPath == null ? mediaRepository.findCachedMedia(strUriToString) : mediaByPath;
    }

    public static List getRelatedSubtitles(MediaWrapper mediaWrapper) {
        if (mediaWrapper != null && !mediaWrapper.isAudio()) {
            // Entries from getMediaList come first, followed by the related set sorted with
            // ComparatorWrapper2(5). Null or audio media give an empty list.
            ArrayList arrayList = CollectionFunctions.toMutableList(getSubtitleStore().getMediaList(mediaWrapper));
            arrayList.addAll(CollectionFunctions.sortedWith(CollectionFunctions.toList(getSubtitleStore().getRelatedSet(mediaWrapper)), new ComparatorWrapper2(5)));
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }

    public final List<MediaWrapper> getMediaList(boolean z) {
        MediaRepository mediaRepository = store;
        if (z) {
            // When z is set, the values come from the first map of the hidden-media flow, and a
            // null map gives an empty list. Otherwise the library's videos are returned.
            CacheMap cacheMap2 = (CacheMap) AppUtils3.firstValueBlocking(mediaRepository.localSource.getHiddenMediaFlow());
            if (cacheMap2 == null) {
                return EmptyList.INSTANCE;
            }
            Map map = cacheMap2.map;
            return (map == null || map.values() == null) ? EmptyList.INSTANCE : CollectionFunctions.toList(map.values());
        }
        return mediaRepository.localSource.getVideos();
    }

    public final int importSubtitles(Map map, boolean z) {
        // A null map throws. Otherwise the result is the sum of what matchSubtitles returns for
        // each entry, using the entry's key and the base name of its normalized file path.
        if (map == null) {
            Intrinsics.throwParameterIsNullNPE("subtitleFiles");
            throw null;
        }
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            String baseName = AppHelper2.getBaseName(AppUtils4.decodeUrlToLowerCase(((FileItem) entry.getValue()).getPath()));
            SubtitleMatcher subtitleStore2 = getSubtitleStore();
            Intrinsics.checkNotNull(baseName);
            i += subtitleStore2.matchSubtitles(str, baseName);
        }
        if (z) {
            SubtitleMatcher subtitleStore3 = getSubtitleStore();
            subtitleStore3.getClass();
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry2 : (Set<Map.Entry>) subtitleStore3.subtitleMappings.entrySet()) {
                HashSet hashSet = new HashSet();
                Iterator it = ((Iterable) entry2.getValue()).iterator();
                while (it.hasNext()) {
                    SubtitleTrack subtitleTrack = (SubtitleTrack) it.next();
                    // A track's language is parsed as a URI. A file URI whose file no longer
                    // exists marks the track for removal and collects its relation entity.
                    Uri uri = Uri.parse(subtitleTrack.getLanguage());
                    if (AppHelper2.isFileUri(uri) && !AppHelper2.fileExists(uri.getPath())) {
                        e16.trace("SubtitleStore");
                        hashSet.add(subtitleTrack);
                        String lastPathSegment = AppHelper2.getLastPathSegment((String) entry2.getKey());
                        SubtitleRelationEntity subtitleRelationEntityBuildRelationForLocation = subtitleTrack.createRelation((String) entry2.getKey(), lastPathSegment);
                        if (subtitleRelationEntityBuildRelationForLocation != null) {
                            arrayList.add(subtitleRelationEntityBuildRelationForLocation);
                        }
                    }
                }
                ((Set) entry2.getValue()).removeAll(hashSet);
            }
            // All collected relations go to the database executor as one batch, even when the list
            // is empty.
            MediaDatabase.executor.submit(new ActionRunnable2(29, arrayList));
        }
        return i;
    }
}
