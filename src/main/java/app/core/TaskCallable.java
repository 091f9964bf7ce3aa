/*
 * Runs one of several background loads, chosen by taskType, and returns the list that a particular
 * screen shows. Each branch first casts owner to the type that branch expects, a fragment in every
 * case but type 7, where it is a Comparator. Several branches also read or write state on that
 * owner: sort settings, last reported counts, and the report sections list. Branches 1 and 2 block
 * the calling thread on a coroutine until it finishes. Any exception, checked ones included,
 * leaves call() unwrapped through rethrow.
 */
package app.core;

import com.tordevio.larkplayer.gui.helpers.MediaComparators;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.data.RecommendAppInfo;
import com.tordevio.larkplayer.main.settings.YourInformationFragment;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackConversationFragment;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackListFragment;
import com.tordevio.larkplayer.module.other.scan.AudioScanFilesFragment;
import com.tordevio.larkplayer.module.video.VideoFolderDetailFragment;
import com.tordevio.larkplayer.module.video.VideoFolderFragment;
import com.tordevio.larkplayer.module.video.VideoScanFilesFragment;
import com.tordevio.larkvideo.fragment.main.MainShortsFragment;
import com.tordevio.v4.gui.fragment.AudioFolderFragment;
import com.tordevio.v4.gui.fragment.HotSearchFragment;
import com.tordevio.v4.gui.fragment.MainPlaylistFragment;
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;
import com.tordevio.v4.gui.mixlist.BaseSearchListFragment;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem;
import com.wandoujia.udid.UDIDUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Implements the raw Callable, so call() returns Object, and the caller must cast the result to
 * the list type that the chosen branch builds.
 */
public final class TaskCallable implements Callable {
    /**
     * Picks the branch in call(). Values 0 to 11 have their own cases, and any other value falls
     * to the default search-list branch. If owner does not match the branch, the cast fails with
     * ClassCastException.
     */
    public final int taskType;
    /**
     * Holds the object a branch reads and sometimes mutates. Type 7 expects a Comparator here, and
     * every other type expects a fragment.
     */
    public final Object owner;

    /**
     * Stores both values without checking them, so a wrong pairing of type and owner only surfaces
     * when call() runs.
     */
    public TaskCallable(int taskType, Object owner) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // The whole switch sits in one try block, so any failure in any branch goes through
        // rethrow with its original type.
        try {
            // Only branches 3 and 5 use this, to reach the shared component's cache and local
            // sources.
            AppHelper3 lock = MediaRepository.lock;
            // Only branches 1 and 2 use this, passing it to runBlocking.
            EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            switch (this.taskType) {
                case 0: {
                    // Builds a readable list of label/value pairs as its return value. At the same
                    // time it refills the fragment's sections list with matching JSON sections, so
                    // both outputs describe the same data.
                    YourInformationFragment fragment = (YourInformationFragment) this.owner;
                    int defaultFlag = YourInformationFragment.DEFAULT_FLAG;
                    ArrayList infoList = new ArrayList<>();
                    Context ctx = fragment.requireContext();
                    ArrayList sections = fragment.getItems();
                    // The fragment's list is cleared and refilled in place, so running the task
                    // again replaces the previous sections instead of appending duplicates.
                    sections.clear();
                    String udid = UDIDUtil.getUDID(ctx);
                    infoList.add(new InformationData("UDID", udid));
                    String label = ctx.getString(R.string.app_version);
                    // Joins the version name and code with a dot; for example, name "2.1" and code
                    // 40 give "2.1.40". The JSON section below builds the same string again.
                    String value = AppUtils3.getVersionName(ctx) + "." + AppUtils3.getVersionCode(ctx);
                    infoList.add(new InformationData(label, value));
                    JSONObject userInfo = new JSONObject();
                    userInfo.put("UDID", UDIDUtil.getUDID(ctx));
                    userInfo.put("App version", AppUtils3.getVersionName(ctx) + "." + AppUtils3.getVersionCode(ctx));
                    sections.add(new ReportSection("UserInformation", userInfo, null));
                    // The addition below reads each result's first, second and third fields as
                    // hours, minutes and seconds.
                    DurationParts audioDuration = MediaUtils.splitDuration(AppPrefs.getSongPlayedTime());
                    DurationParts videoDuration = MediaUtils.splitDuration(AppPrefs.getTotalPlayedTime());
                    // Add both durations, carrying seconds into minutes and minutes into hours
                    long audioSeconds = ((Number) audioDuration.third).longValue();
                    long totalSeconds = ((Number) videoDuration.third).longValue() + audioSeconds;
                    long base = 60;
                    // Worked example: audio 0:40:50 plus video 1:30:20 gives 70 seconds, which is
                    // 10 seconds with a carry of 1. Minutes become 40+1+30=71, which is 11 with a
                    // carry of 1. Hours become 0+1+1=2, so the total is 2:11:10.
                    long seconds = totalSeconds % base;
                    long secondsCarry = totalSeconds / base;
                    long audioMinutes = ((Number) audioDuration.second).longValue() + secondsCarry;
                    long totalMinutes = ((Number) videoDuration.second).longValue() + audioMinutes;
                    long minutes = totalMinutes % base;
                    long minutesCarry = totalMinutes / base;
                    long audioHours = ((Number) audioDuration.first).longValue() + minutesCarry;
                    // Hours take the final carry but are never reduced by a modulo, so totals
                    // above 24 hours stay as they are.
                    Long hours = ((Number) videoDuration.first).longValue() + audioHours;
                    Long minutesValue = minutes;
                    Long secondsValue = seconds;
                    String fDuration = MediaUtils.formatDuration(new DurationParts(hours, minutesValue, secondsValue), ctx);
                    String string2 = ctx.getString(R.string.playing_time);
                    infoList.add(new InformationData(string2, fDuration));
                    String string3 = ctx.getString(R.string.music_playing_time);
                    String fDuration2 = MediaUtils.formatDuration(audioDuration, ctx);
                    infoList.add(new InformationData(string3, fDuration2));
                    String string4 = ctx.getString(R.string.video_playing_time);
                    String fDuration3 = MediaUtils.formatDuration(videoDuration, ctx);
                    infoList.add(new InformationData(string4, fDuration3));
                    JSONObject playTime = new JSONObject();
                    playTime.put("Playing time", fDuration);
                    playTime.put("Music Playing time", MediaUtils.formatDuration(audioDuration, ctx));
                    playTime.put("Video Playing time", MediaUtils.formatDuration(videoDuration, ctx));
                    sections.add(new ReportSection("Playing Time", playTime, null));
                    // The result of getClass() is discarded; the call only forces a
                    // NullPointerException if getSortHelper returns null.
                    fragment.getSortHelper().getClass();
                    ArrayList playlists = AppUtils.buildPlaylistItems(0);
                    // A negative key sorts in reverse comparator order, and zero or a positive key
                    // sorts in plain order. The key is passed to getComparator as it is, sign
                    // included, unlike branch 5, which passes its absolute value.
                    int sortBy = fragment.getPlaylistSortBy();
                    if (sortBy < 0) {
                        Collections.sort(playlists, Collections.reverseOrder(MediaComparators.getComparator(sortBy)));
                    } else {
                        Collections.sort(playlists, MediaComparators.getComparator(sortBy));
                    }
                    String string5 = ctx.getString(R.string.playlist_count);
                    String playlistCount = String.valueOf(playlists.size());
                    infoList.add(new InformationData(string5, playlistCount));
                    // The display text covers only the first 50 playlists, while the JSON loop
                    // below writes every playlist.
                    String playlistInfo = CollectionHelpers.joinToStringWithDefaults(CollectionHelpers.take(playlists, 50), "\n", null, null, new DispatchLambda3(11, fragment), 30);
                    String string6 = ctx.getString(R.string.playlist_name);
                    infoList.add(new InformationData(string6, playlistInfo));
                    JSONArray playLists = new JSONArray();
                    for (PlaylistItem item : (ArrayList<PlaylistItem>) playlists) {
                        JSONObject jsonPlayList = new JSONObject();
                        jsonPlayList.put("name", item.getTitle());
                        JSONArray mediaList = new JSONArray();
                        // A playlist with a null media list still gets a JSON entry, with an empty
                        // items array.
                        Iterable medias = item.mediaList;
                        if (medias != null) {
                            for (MediaWrapper mediaWrapper : (Iterable<MediaWrapper>) medias) {
                                mediaList.put(fragment.toJson(mediaWrapper));
                            }
                        }
                        jsonPlayList.put("items", mediaList);
                        playLists.put(jsonPlayList);
                    }
                    sections.add(new ReportSection("playlists", null, playLists));
                    // Maps a media's position cache key to a Long end time, which the three
                    // history loops below look up.
                    HashMap positionMap = MediaDatabase.getInstance().queryHistoryRecords(10000L);
                    PlaylistManager historyManager = PlaylistManager.INSTANCE;
                    // Each history fetch is capped at 100 entries; the two calls differ only in
                    // their second argument.
                    ArrayList queryMusicHistory = PlaylistManager.getHistory(100, 1);
                    ArrayList queryVideoHistory = PlaylistManager.getHistory(100, 0);
                    // One Date object is shared by the formatters and reset with setTime for every
                    // entry, so each formatDate call must use the value before the next reset.
                    Date date = new Date();
                    String musicPlayHistory = CollectionHelpers.joinToStringWithDefaults(CollectionHelpers.take(queryMusicHistory, 50), "\n", null, null, new CsvLineFormatter(positionMap, date, fragment, 0), 30);
                    String videoPlayHistory = CollectionHelpers.joinToStringWithDefaults(CollectionHelpers.take(queryVideoHistory, 50), "\n", null, null, new CsvLineFormatter(positionMap, date, fragment, 2), 30);
                    String string7 = ctx.getString(R.string.music_played_history);
                    infoList.add(new InformationData(string7, musicPlayHistory));
                    String string8 = ctx.getString(R.string.video_played_history);
                    infoList.add(new InformationData(string8, videoPlayHistory));
                    JSONArray musicPlayHistories = new JSONArray();
                    for (MediaWrapper it : (ArrayList<MediaWrapper>) queryMusicHistory) {
                        JSONObject json = fragment.toJson(it);
                        Long endTime = (Long) positionMap.get(it.getPositionCache());
                        // A media with no recorded end time is formatted as time 0 rather than
                        // skipped.
                        date.setTime(endTime != null ? endTime.longValue() : 0L);
                        json.put("endTime", fragment.formatDate(date));
                        musicPlayHistories.put(json);
                    }
                    sections.add(new ReportSection("Music played history", null, musicPlayHistories));
                    JSONArray videoPlayHistories = new JSONArray();
                    for (MediaWrapper it : (ArrayList<MediaWrapper>) queryVideoHistory) {
                        JSONObject json = fragment.toJson(it);
                        Long endTime = (Long) positionMap.get(it.getPositionCache());
                        date.setTime(endTime != null ? endTime.longValue() : 0L);
                        json.put("endTime", fragment.formatDate(date));
                        videoPlayHistories.put(json);
                    }
                    sections.add(new ReportSection("Video played history", null, videoPlayHistories));
                    PlaylistManager folderManager = PlaylistManager.INSTANCE;
                    List privateItems = PlaylistManager.getPlaylistItems();
                    // Like the playlist and history texts, this one is cut to 50 entries, while
                    // the JSON array covers the whole list.
                    String privateFolderList = CollectionHelpers.joinToStringWithDefaults(CollectionHelpers.take(privateItems, 50), "\n", null, null, new CsvLineFormatter(positionMap, date, fragment, 1), 30);
                    String string9 = ctx.getString(R.string.private_folder_list);
                    infoList.add(new InformationData(string9, privateFolderList));
                    JSONArray folder = new JSONArray();
                    for (MediaWrapper it : (List<MediaWrapper>) privateItems) {
                        JSONObject json = fragment.toJson(it);
                        Long endTime = (Long) positionMap.get(it.getPositionCache());
                        date.setTime(endTime != null ? endTime.longValue() : 0L);
                        json.put("endTime", fragment.formatDate(date));
                        folder.put(json);
                    }
                    sections.add(new ReportSection("Private folder list", null, folder));
                    Iterable searchHistory = AppPrefs.getSearchHistory();
                    // Search history is not cut to 50 entries, unlike the other text fields; every
                    // stored query goes into both the text and the JSON.
                    String searchQueries = CollectionHelpers.joinToStringWithDefaults(searchHistory, "\n", null, null, SearchQueryMapper.INSTANCE, 30);
                    String string10 = ctx.getString(R.string.search_queries);
                    infoList.add(new InformationData(string10, searchQueries));
                    JSONArray searchQueryList = new JSONArray();
                    for (String query : (Iterable<String>) searchHistory) {
                        JSONObject json = new JSONObject();
                        json.put("searchQuery", query);
                        searchQueryList.put(json);
                    }
                    sections.add(new ReportSection("Search Queries", null, searchQueryList));
                    // Returns the display pairs; the JSON output exists only as the fragment's
                    // sections filled above.
                    return infoList;
                }
                case 1: {
                    FeedbackConversationFragment fragment = (FeedbackConversationFragment) this.owner;
                    int initialOffset = FeedbackConversationFragment.INITIAL_OFFSET;
                    // Blocks this thread until the conversation loader finishes, then casts its
                    // result to a List.
                    return (List) BuildersKt.runBlocking(emptyContext, new ConversationLoader(fragment, null));
                }
                case 2: {
                    FeedbackListFragment fragment = (FeedbackListFragment) this.owner;
                    int defaultValue = FeedbackListFragment.DEFAULT_VALUE3;
                    // Runs the feedback list load inside runBlocking on an empty context, blocking
                    // until the list is ready.
                    return (List) BuildersKt.runBlocking(emptyContext, (scope, continuation) -> new FeedbackListLoader(fragment).load(continuation));
                }
                case 3: {
                    AudioScanFilesFragment fragment = (AudioScanFilesFragment) this.owner;
                    int emptyInt = AudioScanFilesFragment.STABILITY;
                    // A missing arguments bundle or a missing "folder_path" value both leave path
                    // as the empty string, never null.
                    Bundle arguments = fragment.getArguments();
                    String path;
                    if (arguments != null) {
                        path = arguments.getString("folder_path");
                    } else {
                        path = null;
                    }
                    if (path == null) {
                        path = "";
                    }
                    Collection audios;
                    // The hidden-folder test uses the fragment's own getFolderPath(), while the
                    // scan below uses the path from the arguments. A hidden folder is scanned on
                    // disk; otherwise the database is read.
                    if (ActivityResultHelper.isFolderHidden(fragment.getFolderPath(), AppPrefs.getFolderFilter("key_hide_folder_has_audio"))) {
                        // The result of getClass() is discarded; the call only forces a null check
                        // on the cache source.
                        lock.getSharedComponent().cacheSource.getClass();
                        MediaMap mediaMap = new MediaMap();
                        kotlin.Lazy scannerLazy = StorageScanner.lazyInstance;
                        AppHelper.getSharedValue().getClass();
                        MediaFileFilter filter = new MediaFileFilter();
                        // Scans just the one directory built from path and merges the found files
                        // into the empty map.
                        mediaMap.putAll(FileScanner.scanFiles(ListUtils.singletonList(new File(path)), filter, true, true));
                        MediaMap converted = MediaFilter2.INSTANCE.convertToMedia(mediaMap);
                        LinkedHashMap filteredValues = new LinkedHashMap<>();
                        Iterator iterator = converted.entrySet().iterator();
                        while (true) {
                            // The iterator is cast so the same object can also be read as a
                            // Map.Entry. The value from next() is discarded, and getKey and
                            // getValue are read from the iterator itself, so the iterator must
                            // report the entry it last advanced to.
                            var entries = (Iterator & java.util.Map.Entry) iterator;
                            if (!entries.hasNext()) {
                                break;
                            }
                            entries.next();
                            // Keep only media longer than the scan filter threshold
                            if (((MediaWrapper) entries.getValue()).getDuration() > CustomFolders.getFilterTimeThresholdMillis()) {
                                filteredValues.put(entries.getKey(), entries.getValue());
                            }
                        }
                        // LinkedHashMap keeps the order in which the converted entries were kept.
                        audios = filteredValues.values();
                    } else {
                        // A null result leaves audios null, which the return below turns into an
                        // empty list.
                        MediaMap queryMediaByType = MediaDatabase.getInstance().queryMediaByType(13);
                        if (queryMediaByType != null) {
                            ArrayList destination = new ArrayList<>();
                            for (Object element : queryMediaByType.values()) {
                                Uri orLoadUri = ((MediaWrapper) element).getOrLoadUri();
                                String mediaPath;
                                // A null Uri or a null path becomes the empty string; File("") has
                                // no parent, so the comparison below is made against null.
                                if (orLoadUri == null || (mediaPath = orLoadUri.getPath()) == null) {
                                    mediaPath = "";
                                }
                                File parentFile = new File(mediaPath).getParentFile();
                                // getCanonicalPath can throw IOException, which escapes through
                                // rethrow. The match keeps media whose parent directory equals
                                // path, ignoring case.
                                if (StringUtils.equalsIgnoreCase(path, parentFile != null ? parentFile.getCanonicalPath() : null, true)) {
                                    destination.add(element);
                                }
                            }
                            audios = destination;
                        } else {
                            audios = null;
                        }
                    }
                    // Both a null and an empty collection give a fresh empty list. Anything else
                    // is sorted by ValueSelector(13) and copied into a mutable list.
                    return audios != null && !audios.isEmpty()
                            ? CollectionHelpers.toMutableList(CollectionHelpers.sortedWith(audios, new ValueSelector(13)))
                            : new ArrayList<>();
                }
                case 4: {
                    VideoFolderDetailFragment fragment = (VideoFolderDetailFragment) this.owner;
                    // Reads the static pending list that the virtual-folder path below uses as its
                    // source.
                    ArrayList pendingItems = VideoFolderDetailFragment.sPendingItems;
                    Bundle arguments = fragment.getArguments();
                    ArrayList allVideo;
                    // With no arguments or no "extra.path", the branch falls through to return an
                    // empty list.
                    if (arguments != null) {
                        String path = arguments.getString("extra.path");
                        if (path != null) {
                            Bundle virtualArgs = fragment.getArguments();
                            boolean isVirtual;
                            if (virtualArgs != null) {
                                isVirtual = virtualArgs.getBoolean("extra.virtual_folder");
                            } else {
                                isVirtual = false;
                            }
                            if (isVirtual) {
                                ArrayList pending = VideoFolderDetailFragment.sPendingItems;
                                // A virtual folder with pending items returns a sorted copy of
                                // those items and skips the full media scan.
                                if (!pending.isEmpty()) {
                                    allVideo = CollectionHelpers.toMutableList(pending);
                                    int sortBy = fragment.sortBy;
                                    // Only a positive sortBy sorts ascending; zero or a negative
                                    // value sorts in reverse. Branch 0 treats zero the other way.
                                    if (sortBy > 0) {
                                        AtomicHelper.sortList(allVideo, MediaComparators.create(sortBy));
                                        return allVideo;
                                    }
                                    AtomicHelper.sortList(allVideo, Collections.reverseOrder(MediaComparators.create(sortBy)));
                                    return allVideo;
                                }
                            }
                            PlaylistManager manager = PlaylistManager.INSTANCE;
                            Iterable allMedia = PlaylistManager.getAllMedia();
                            ArrayList destination = new ArrayList<>();
                            for (Object element : allMedia) {
                                MediaWrapper media = (MediaWrapper) element;
                                matched: {
                                    boolean matches;
                                    if (isVirtual) {
                                        // For this one fixed name, membership is decided by the
                                        // parent path check in AppUtils3, not by comparing paths.
                                        if ("WhatsApp".equals(path)) {
                                            matches = AppUtils3.isWhatsAppPath(media.getParentPath(), false);
                                        } else {
                                            Bundle typeArgs = fragment.getArguments();
                                            // Falls back to -1 when there are no arguments, which
                                            // never equals 2, so the folded rule below is skipped.
                                            int foldedType = typeArgs != null ? typeArgs.getInt("extra.folded_type") : -1;
                                            Bundle prefixArgs = fragment.getArguments();
                                            String prefix;
                                            if (prefixArgs != null) {
                                                prefix = prefixArgs.getString("extra.folded_prefix");
                                            } else {
                                                prefix = null;
                                            }
                                            // Folded folders also require the title to start with the prefix
                                            if (foldedType == 2 && prefix != null && prefix.length() != 0) {
                                                String parentFilePath = media.getParentPath();
                                                if (StringUtils.startsWithIgnoreCase(parentFilePath, path, true)) {
                                                    String videoTitle = media.getDisplayTitle();
                                                    if (StringUtils.startsWith(videoTitle, prefix, false)) {
                                                        // Jumps past the matches check straight to adding
                                                        // the media; any media that fails either test
                                                        // reaches the continue below and is skipped.
                                                        break matched;
                                                    }
                                                }
                                                continue;
                                            }
                                            String parentFilePath = media.getParentPath();
                                            // Other virtual folders match by parent-path prefix,
                                            // ignoring case, so subfolders count. Example: path
                                            // "/a/b" keeps media under "/a/b/c".
                                            matches = StringUtils.startsWithIgnoreCase(parentFilePath, path, true);
                                        }
                                    } else {
                                        // A real folder needs an exact match on the parent path,
                                        // ignoring case, so media in "/a/b/c" is excluded when
                                        // path is "/a/b".
                                        matches = StringUtils.equalsIgnoreCase(media.getParentPath(), path, true);
                                    }
                                    if (!matches) {
                                        continue;
                                    }
                                }
                                destination.add(element);
                            }
                            // The matches are copied into a mutable list and sorted in place, with
                            // the same sign rule as the pending-items path.
                            allVideo = CollectionHelpers.toMutableList(destination);
                            int sortBy = fragment.sortBy;
                            if (sortBy > 0) {
                                AtomicHelper.sortList(allVideo, MediaComparators.create(sortBy));
                                return allVideo;
                            }
                            AtomicHelper.sortList(allVideo, Collections.reverseOrder(MediaComparators.create(sortBy)));
                            return allVideo;
                        }
                    }
                    allVideo = new ArrayList<>();
                    return allVideo;
                }
                case 5: {
                    VideoFolderFragment fragment = (VideoFolderFragment) this.owner;
                    int defaultInt = VideoFolderFragment.DEFAULT_INT;
                    // Groups all local videos by folder; the size of this grouping drives the
                    // analytics check below.
                    FolderCollection folderTree = ActivityResultHelper.groupByFolder(lock.getSharedComponent().localSource.getVideos());
                    // The lastSortBy field holds the last reported folder count. It is updated
                    // before the event is sent, so later loads with the same count send nothing.
                    if (fragment.lastSortBy != folderTree.getCount()) {
                        fragment.lastSortBy = folderTree.getCount();
                        VideoFolderAction action = new VideoFolderAction(fragment, 0);
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                        analyticsEvent.category = "Exposure";
                        analyticsEvent.setAction("load_complete");
                        action.invoke(analyticsEvent);
                        analyticsEvent.report();
                        // The result is discarded, so the call has no effect on what this branch
                        // returns.
                        SystemUtils.isDebugLoggerEnabled();
                    }
                    int sortBy = fragment.sortBy;
                    Comparator comparator;
                    // The comparator is chosen by the absolute value of sortBy, and the sign picks
                    // the direction. Example: -2 gives the reverse of comparator 2, and 0 also
                    // gives a reversed order.
                    if (sortBy > 0) {
                        comparator = MediaComparators.getComparator(Math.abs(sortBy));
                    } else {
                        comparator = Collections.reverseOrder(MediaComparators.getComparator(Math.abs(sortBy)));
                    }
                    List folders = CollectionHelpers.sortedWith(folderTree, comparator);
                    Iterator iterator = folders.iterator();
                    while (iterator.hasNext()) {
                        // Each folder's own media list is sorted in place in reverse order of
                        // comparator 3, whatever sortBy is.
                        AtomicHelper.sortList(((MediaFolderItem) iterator.next()).dataList, Collections.reverseOrder(MediaComparators.create(3)));
                    }
                    Activity activity = fragment.mActivity;
                    ArrayList folderData = ActivityResultHelper.buildFolderItems(activity, folders);
                    // Each non-empty group adds a title row (0) and one row per folder (1)
                    ArrayList items = new ArrayList<>();
                    for (FolderItem item : (ArrayList<FolderItem>) folderData) {
                        // Groups with null or empty folder lists add no rows at all, not even a
                        // title row.
                        List files = item.folders;
                        if (files != null && !files.isEmpty()) {
                            String folderName = item.title;
                            items.add(new ListRow(0, folderName));
                            for (MediaFolderItem folderItem : (List<MediaFolderItem>) files) {
                                items.add(new ListRow(1, folderItem));
                            }
                        }
                    }
                    // A trailing row (2) closes a non-empty list
                    if (!items.isEmpty()) {
                        ArrayList finalItems = new ArrayList<>();
                        finalItems.addAll(items);
                        // The footer row carries a fresh plain Object with no data, so only its
                        // row type 2 carries meaning.
                        Object footer = new Object();
                        finalItems.add(new ListRow(2, footer));
                        items = finalItems;
                    }
                    return items;
                }
                case 6: {
                    VideoScanFilesFragment fragment = (VideoScanFilesFragment) this.owner;
                    int defaultValue = VideoScanFilesFragment.DEFAULT_VALUE;
                    MediaMap mediaMap = MediaDatabase.getInstance().queryMedias("_id NOT LIKE 'http%' AND type = 0");
                    if (mediaMap != null && !mediaMap.isEmpty()) {
                        ArrayList destination = new ArrayList<>();
                        for (Object element : mediaMap.values()) {
                            MediaWrapper media = (MediaWrapper) element;
                            String folderPath = fragment.folderPath;
                            Uri orLoadUri = media.getOrLoadUri();
                            String mediaPath;
                            if (orLoadUri == null || (mediaPath = orLoadUri.getPath()) == null) {
                                mediaPath = "";
                            }
                            File parentFile = new File(mediaPath).getParentFile();
                            if (StringUtils.equalsIgnoreCase(folderPath, parentFile != null ? parentFile.getCanonicalPath() : null, true)) {
                                destination.add(element);
                            }
                        }
                        return CollectionHelpers.toMutableList(CollectionHelpers.sortedWith(destination, new ValueSelector(14)));
                    }
                    return new ArrayList<>();
                }
                case 7: {
                    // In this branch owner is the sort comparator itself, not a fragment.
                    Comparator comparator = (Comparator) this.owner;
                    int defaultArg = MainShortsFragment.DEFAULT_ARG;
                    // Snapshots the values of the cache map held by the shared flow holder into a
                    // new mutable list, so sorting does not touch the map.
                    ArrayList list = CollectionHelpers.toMutableList(((CacheMap) ScopedFlowHolder.mutex.getInstance().flowHolder.getValue()).map.values());
                    // Lists of zero or one item are returned without sorting.
                    if (list.size() > 1) {
                        Collections.sort(list, comparator);
                    }
                    return list;
                }
                case 8: {
                    AudioFolderFragment fragment = (AudioFolderFragment) this.owner;
                    int defaultPosition = AudioFolderFragment.DEFAULT_TYPE;
                    // Sorts the audio media with ValueSelector(16) before grouping them by folder.
                    Iterable folders = ActivityResultHelper.groupByFolder(CollectionHelpers.sortedWith(PlaylistManager.INSTANCE.getMediaList(false), new ValueSelector(16)));
                    ArrayList destination = new ArrayList<>();
                    for (Object element : folders) {
                        // Groups with a null file are dropped before level adjustment and sorting.
                        if (((MediaFolderItem) element).file != null) {
                            destination.add(element);
                        }
                    }
                    ArrayList allAudio = CollectionHelpers.toMutableList(destination);
                    ActivityResultHelper.adjustLevels(1, allAudio, true);
                    List sortedFolders = CollectionHelpers.sortedWith(allAudio, new ValueSelector(17));
                    Activity activity = fragment.mActivity;
                    ArrayList folderData = ActivityResultHelper.buildFolderItems(activity, sortedFolders);
                    // Reads the saved sort key, defaulting to -9 when none is stored. The key is
                    // passed to getComparator with its sign, and the sign then decides the
                    // direction below.
                    int sortBy = ((PrefsEditor) AppPrefs.getPrefs()).getInt("KEY_AUDIO_FOLDER_SORT_BY", -9);
                    Comparator comparator = MediaComparators.getComparator(sortBy);
                    for (FolderItem item : (ArrayList<FolderItem>) folderData) {
                        List subList;
                        if (sortBy > 0) {
                            List files = item.folders;
                            if (files != null) {
                                subList = CollectionHelpers.sortedWith(files, comparator);
                            } else {
                                subList = null;
                            }
                        } else {
                            List files = item.folders;
                            if (files != null) {
                                // Descending order: sort ascending, then reverse
                                Collection sortedFiles = CollectionHelpers.sortedWith(files, comparator);
                                // A list with one item or none is simply copied, since reversing
                                // it would change nothing.
                                if (sortedFiles.size() <= 1) {
                                    subList = CollectionHelpers.toList(sortedFiles);
                                } else {
                                    subList = CollectionHelpers.toMutableList(sortedFiles);
                                    Collections.reverse(subList);
                                }
                            } else {
                                subList = null;
                            }
                        }
                        // Replaces each group's folder list in place; a null list stays null.
                        item.folders = subList;
                    }
                    if (!folderData.isEmpty()) {
                        // The trailing management entry, type 100, is added only when at least one
                        // group exists.
                        folderData.add(new FolderItem(100, "AudioFolderManage", null));
                    }
                    return folderData;
                }
                case 9: {
                    HotSearchFragment fragment = (HotSearchFragment) this.owner;
                    int startOffset = HotSearchFragment.START_OFFSET;
                    ArrayList dataList = new ArrayList<>();
                    // Shows at most the 10 newest-listed history entries; an empty history adds no
                    // section.
                    Collection historyItems = CollectionHelpers.take(AppPrefs.getSearchHistory(), 10);
                    if (!historyItems.isEmpty()) {
                        // If the fragment has no activity, the section title becomes the empty
                        // string instead of null.
                        Context context = fragment.getActivity();
                        String historyTitle;
                        if (context != null) {
                            historyTitle = context.getString(R.string.history);
                        } else {
                            historyTitle = null;
                        }
                        String title = historyTitle == null ? "" : historyTitle;
                        ArrayList history = CollectionHelpers.toMutableList(historyItems);
                        dataList.add(new HotSearchData(title, "SEARCH_HISTORY", history, null, 24));
                    }
                    // The result of getClass() is discarded; the call only forces a null check on
                    // the companion object.
                    RecommendAppInfo.Companion.getClass();
                    Type type = new RecommendAppInfoListType().getType();
                    // The stored JSON is parsed into a list; a null result switches to the
                    // built-in list below.
                    Iterable savedApps = (List) LazyFactory2.parseJson(AppPrefs.getStringPref("recommend_app"), type, false);
                    // Built-in sites when none are stored
                    Iterable apps = savedApps == null
                            ? ListUtils.listOf(new RecommendAppInfo[]{new RecommendAppInfo("YouTube",
                            "https://assets.player.example/ic_youtube.png", "https://m.youtube.com/", 0,
                            "youtube", null),
                            new RecommendAppInfo("Facebook",
                            "https://assets.player.example/ic_folder_facebook.png", "https://m.facebook.com", 1,
                            "facebook", null),
                            new RecommendAppInfo("Instagram",
                            "https://assets.player.example/ic_folder_instgram.png",
                            "https://www.instagram.com/reels/", 2, "instagram", null),
                            new RecommendAppInfo("Tiktok", "https://assets.player.example/ic_folde_tiktok.png",
                            "https://www.tiktok.com/", 3, "tiktok", null)}) : savedApps;
                    ArrayList validApps = new ArrayList<>();
                    for (Object element : apps) {
                        RecommendAppInfo info = (RecommendAppInfo) element;
                        // Only entries whose action and name are both non-blank are kept, whether
                        // they came from storage or from the built-in list.
                        if (!StringUtils.isBlank(info.getAction()) && !StringUtils.isBlank(info.getName())) {
                            validApps.add(element);
                        }
                    }
                    Collection siteItems = CollectionHelpers.sortedWith(validApps, new ValueSelector(0));
                    // An empty list of valid sites is turned into null so the sites section is
                    // skipped. The history section, when present, always comes first.
                    if (siteItems.isEmpty()) {
                        siteItems = null;
                    }
                    if (siteItems != null) {
                        Context context = fragment.getActivity();
                        String sitesTitle;
                        if (context != null) {
                            sitesTitle = context.getString(R.string.sites);
                        } else {
                            sitesTitle = null;
                        }
                        String title = sitesTitle == null ? "" : sitesTitle;
                        ArrayList sites = CollectionHelpers.toMutableList(siteItems);
                        dataList.add(new HotSearchData(title, "RECOMMEND_SITE", sites, null, 24));
                    }
                    return dataList;
                }
                case 10: {
                    MainPlaylistFragment fragment = (MainPlaylistFragment) this.owner;
                    int defaultIndex = MainPlaylistFragment.DEFAULT_INDEX;
                    ArrayList playlistData = new ArrayList<>();
                    ArrayList userPlaylists = new ArrayList<>();
                    userPlaylists.addAll(AppUtils.buildPlaylistItems(fragment.getSortType()));
                    int sortBy = fragment.sortBy;
                    // Only a negative key reverses the order; zero and positive keys sort
                    // ascending.
                    if (sortBy < 0) {
                        AtomicHelper.sortList(userPlaylists, Collections.reverseOrder(MediaComparators.getComparator(sortBy)));
                    } else {
                        AtomicHelper.sortList(userPlaylists, MediaComparators.getComparator(sortBy));
                    }
                    playlistData.addAll(userPlaylists);
                    Iterable playlistTypes = fragment.playlists;
                    for (Number number : (Iterable<Number>) playlistTypes) {
                        int playlistType = number.intValue();
                        int sortType = fragment.getSortType();
                        PlaylistType songsCfg;
                        // Only types 2, 3 and 4 get a song source. Types such as 1 and 7 get none,
                        // so their songs and size stay null.
                        if (playlistType != 2) {
                            if (playlistType != 3) {
                                if (playlistType != 4) {
                                    songsCfg = null;
                                } else {
                                    songsCfg = new PlaylistType(sortType, 5);
                                }
                            } else {
                                songsCfg = new PlaylistType(sortType, 4);
                            }
                        } else {
                            songsCfg = new PlaylistType(sortType, 3);
                        }
                        List songs;
                        if (songsCfg != null) {
                            int cfgType = songsCfg.type;
                            int cfgValue = songsCfg.value;
                            // A type field of 3 reads favorites when value is 1 and the queue
                            // otherwise. A type of 4 reads up to 100 history entries, and any
                            // other type reads the most played.
                            switch (cfgType) {
                                case 3:
                                    songs = cfgValue == 1 ? CollectionHelpers.sortedWith(PlaylistManager.getFavoriteMedia(), new ValueSelector(22))
                                            : CollectionHelpers.sortedWith(PlaylistManager.store.queueSource.getItems(), new ValueSelector(23));
                                    break;
                                case 4:
                                    songs = PlaylistManager.getHistory(100, cfgValue);
                                    break;
                                default:
                                    songs = PlaylistManager.getMostPlayed(cfgValue);
                                    break;
                            }
                        } else {
                            songs = null;
                        }
                        String subText;
                        int mediaCategory;
                        // Picks the subtitle resource by playlist type. Only types 2 and 7 get a
                        // nonzero media category, and unknown types get an empty subtitle.
                        if (playlistType != 1) {
                            if (playlistType != 2) {
                                if (playlistType == 3) {
                                    subText = LarkPlayerApplication.instance.getResources()
                                            .getString(R.string.playlist_last);
                                    mediaCategory = 0;
                                } else if (playlistType == 4) {
                                    subText = LarkPlayerApplication.instance.getResources()
                                            .getString(R.string.playlist_most);
                                    mediaCategory = 0;
                                } else if (playlistType != 7) {
                                    subText = "";
                                    mediaCategory = 0;
                                } else {
                                    mediaCategory = PlaylistIds.downloadSongs;
                                    subText = LarkPlayerApplication.instance.getResources()
                                            .getString(R.string.free_download_playlist);
                                }
                            } else {
                                mediaCategory = PlaylistIds.firstAddLike;
                                subText = LarkPlayerApplication.instance.getResources().getString(R.string.playlist_like);
                            }
                        } else {
                            subText = LarkPlayerApplication.instance.getResources().getString(R.string.new_playlist);
                            mediaCategory = 0;
                        }
                        // The count text is built only when songs exist, so types without a song
                        // source show no size.
                        String size = songs != null ? Tools.formatSongCount(LarkPlayerApplication.instance, sortType, songs.size()) : null;
                        // Built-in entries have an empty title and are added after the user
                        // playlists in the order of fragment.playlists.
                        playlistData.add(new PlaylistItem("", subText, size, null, songs, playlistType, 0L, mediaCategory, false, null));
                    }
                    int playlistSize = playlistData.size();
                    // Sums the media counts over user and built-in playlists alike, counting a
                    // null list as zero.
                    int songCount = 0;
                    for (PlaylistItem item : (ArrayList<PlaylistItem>) playlistData) {
                        List mediaList = item.mediaList;
                        songCount += mediaList != null ? mediaList.size() : 0;
                    }
                    // Report only when the number of playlists changes
                    if (playlistSize != fragment.getScrollState()) {
                        // The scrollState field holds the last reported playlist count and is
                        // updated before the event goes out.
                        fragment.setScrollState(playlistSize);
                        // A sort type of 0 is reported as video, and any other value as music.
                        String sourceType = fragment.getSortType() == 0 ? "video" : "music";
                        PlaylistReportAction reportAction = new PlaylistReportAction(playlistSize, songCount, sourceType, fragment);
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                        analyticsEvent.category = "Exposure";
                        analyticsEvent.setAction("load_complete");
                        reportAction.invoke(analyticsEvent);
                        analyticsEvent.report();
                        fragment.onLoadReported();
                        SystemUtils.isDebugLoggerEnabled();
                    }
                    return playlistData;
                }
                case 11: {
                    AbsPlaylistFragment fragment = (AbsPlaylistFragment) this.owner;
                    int defaultValue = AbsPlaylistFragment.DEFAULT_VALUE;
                    // Delegates entirely to the fragment's own loader.
                    return fragment.loadPlaylistInfo();
                }
                default: {
                    BaseSearchListFragment fragment = (BaseSearchListFragment) this.owner;
                    int defaultValue = BaseSearchListFragment.DEFAULT_VALUE;
                    List searchItems = fragment.getSearchItems();
                    String query = fragment.getQuery();
                    List matchedItems;
                    // A null or blank query keeps every search item; otherwise items are filtered
                    // by the fragment's matchesQuery, which reads the query again on each call.
                    if (query != null && !StringUtils.isBlank(query)) {
                        ArrayList destination = new ArrayList<>();
                        matchedItems = destination;
                        for (Object element : searchItems) {
                            if (fragment.matchesQuery((ItemData) element, fragment.getQuery())) {
                                destination.add(element);
                            }
                        }
                    } else {
                        matchedItems = searchItems;
                    }
                    ArrayList result = CollectionHelpers.toMutableList(matchedItems);
                    // The fragment sees the matches before the provider entry is inserted.
                    fragment.onSearchResult(result);
                    // The check is on the unfiltered items, so the provider is inserted at index 0
                    // even when no item matched the query.
                    if (!searchItems.isEmpty()) {
                        result.add(0, fragment.getSearchProvider());
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw here only satisfies the compiler's
            // need for a return path.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSON, IO) without declaring them on call()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked at run time, so the original throwable
        // is thrown with its real type, and callers must not assume call() throws only unchecked
        // exceptions.
        throw (T) thrown;
    }
}
