/*
 * Static helpers around MediaWrapper: they build wrappers from files, uris, played items and a
 * JSON start-up cache, pick artist names, covers and subtitles, and fold lists of videos into
 * FoldedMediaWrapper groups. Fold titles are cached in the preferences behind preferencesLazy.
 * There, a title key (source plus the first six title characters) points to a count key (the title
 * key plus the list size), and the count key points to the stored title. resolveFoldTitle checks
 * that entry and calls generateFoldTitle to rebuild it, getCachedFoldTitle reads it for a single
 * item, and clearCachedFoldTitle removes it. cacheFirstTenMedia writes the start-up JSON rows
 * through the @Keep classes at the end, and parseCachedMediaList turns them back into wrappers.
 */
package com.tordevio.larkplayer.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.data.Artists;
import com.tordevio.larkplayer.privacy.cover.PrivacyVideoCover;
import com.alvatix.glide.AudioCover;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.core.ActivityUtils;
import com.alvatix.exoplayer.impl.VideoPlayInfo;
import app.core.AppGlobals;
import app.core.ArtistNameFormatter;
import app.core.AudioSource;
import app.core.CachedMediaFile;
import app.core.CollectionUtil;
import app.core.CoreUtils;
import app.core.CoverResolver;
import app.core.MediaCoverResolver;
import app.core.ShapeCorner;
import app.core.DialogCancelListener2;
import app.core.ModalHandler;
import app.core.AppHelper2;
import kotlin.collections.CollectionsKt;
import app.core.LazyFactory2;
import app.core.DialogCancelListener;
import app.core.DialogClickHandler;
import app.core.DialogClickListener;
import app.core.AppDispatchers;
import app.core.FileHelper;
import app.core.FoldVideosPrefs;
import app.core.GsonHolder;
import app.core.ListUtils;
import app.core.CollectionHelpers;
import app.core.MediaLengthLoader;
import app.core.MediaRepository;
import app.core.MetadataReader;
import app.core.NavigationUtils;
import app.core.NullChecks;
import app.core.OneArgFunction;
import app.core.ParentPathLabelSupplier;
import app.core.PlaylistManager;
import app.core.PopupCancelListener;
import app.core.PrefsEditor;
import app.core.DialogClickListener6;
import app.core.SortComparator;
import app.core.StringUtils;
import app.core.SubtitleMatcher;
import app.core.SubtitleTrack;
import app.core.SynchronizedLazy;
import app.core.SystemUtils;
import app.core.AppUtils4;
import app.core.Pair2;
import app.core.VideoGridCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Holds no state of its own apart from the shared preferences; every helper is static and can be
 * called from any caller holding a MediaWrapper or list of them.
 */
public final class MediaWrapperUtils {
    /**
     * Created on first use from FoldVideosPrefs.INSTANCE and read only through preferences(); it
     * holds the fold-title cache, with title keys mapping to count keys and count keys mapping to
     * folded group titles.
     */
    public static final SynchronizedLazy preferencesLazy = LazyFactory2.lazy(FoldVideosPrefs.INSTANCE);
    /** The one instance, for callers that reach these helpers through it. */
    public static final MediaWrapperUtils registry = new MediaWrapperUtils();

    /**
     * Returns true as soon as the title, artist or album artist has text, checked in that order;
     * false only when all three are null or lack text.
     */
    public static boolean hasTextInfo(MediaWrapper mediaWrapper) {
        String title = mediaWrapper.getTitle();
        if (title == null || !NullChecks.hasText(title)) {
            String artist = mediaWrapper.getArtist();
            if (artist == null || !NullChecks.hasText(artist)) {
                String albumArtist = mediaWrapper.getAlbumArtist();
                if (albumArtist == null || !NullChecks.hasText(albumArtist)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isSameTrack(MediaWrapper mediaWrapper, MediaWrapper other) {
        if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("<this>");
            throw null;
        }
        if (other == null) {
            NullChecks.throwParameterIsNull("other");
            throw null;
        }
        // Only an audio other can match. Lengths must differ by at most 1000 in the units
        // getLength uses: lengths 215000 and 215800 differ by 800 and go on to the title check,
        // while 215000 and 216500 return false here.
        if (!other.isAudio() || Math.abs(mediaWrapper.getLength() - other.getLength()) > 1000) {
            return false;
        }
        String title = mediaWrapper.getTitle();
        NullChecks.checkNotNullValue(title, "getTitle(...)");
        String otherTitle = other.getTitle();
        NullChecks.checkNotNullValue(otherTitle, "getTitle(...)");
        // The test is a prefix match, not equality, so it is not symmetric: a title "Intro
        // (Remastered)" matches an other titled "Intro", but "Intro" does not match an other
        // titled "Intro (Remastered)".
        return StringUtils.startsWith(title, otherTitle, true);
    }

    public static boolean isUnknownName(String name) {
        // Exact comparisons against two fixed spellings and the application's localized unknown
        // string; any other spelling or casing counts as a real name.
        return NullChecks.areEqual(name, "<unknown>") || NullChecks.areEqual(name, "unknown") || NullChecks.areEqual(name, LarkPlayerApplication.instance.getString(R.string.unknown));
    }

    public static ArrayList parseArtists(String json) {
        // Null or blank input yields a fresh empty list, never null.
        if (json == null || StringUtils.isBlank(json)) {
            return new ArrayList();
        }
        ArrayList artists = new ArrayList();
        try {
            // A malformed string throws here and the exception is swallowed below, so the caller
            // gets an empty list rather than an error.
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                Object item = jsonArray.get(i);
                // Entries that are not JSON objects are skipped; optString gives an empty string
                // for a missing id or artistName, so every object still produces an Artists entry.
                JSONObject jsonObject = item instanceof JSONObject ? (JSONObject) item : null;
                if (jsonObject != null) {
                    artists.add(new Artists(jsonObject.optString("id"), jsonObject.optString("artistName"), null, null, null));
                }
            }
        } catch (JSONException ignored) {
        }
        return artists;
    }

    /** True while no referrer has been read from the media's metadata; lyricsPath keeps it. */
    public static boolean hasNoLocation(MediaWrapper mediaWrapper) {
        return TextUtils.isEmpty(mediaWrapper.getLyricsPath());
    }

    public static boolean hasNoSourceUrl(MediaWrapper mediaWrapper) {
        // Only media whose type is 1 can return true; every other type returns false whatever its
        // web URL holds.
        if (mediaWrapper.getType() != 1) {
            return false;
        }
        String sourceUrl = mediaWrapper.getWebUrl();
        return sourceUrl == null || StringUtils.isBlank(sourceUrl);
    }

    public static Pair2 buildCacheKeys(String source, List list) {
        // Reads the first item, so the list must not be empty; a null display title is keyed as
        // "_".
        String videoTitle = ((MediaWrapper) CollectionHelpers.first(list)).getDisplayTitle();
        if (videoTitle == null) {
            videoTitle = "_";
        }
        // Example: source "/storage/Movies", first title "Friends S01E01" and 12 items give the
        // title key "/storage/Movies_Friend" and the count key "/storage/Movies_Friend_12". A
        // change in list size changes only the count key, which is how resolveFoldTitle spots a
        // stale entry.
        String titlePrefix = videoTitle.substring(0, Math.min(videoTitle.length(), 6));
        NullChecks.checkNotNullValue(titlePrefix, "substring(...)");
        StringBuilder titleKeyBuilder = new StringBuilder();
        titleKeyBuilder.append(source);
        titleKeyBuilder.append('_');
        titleKeyBuilder.append(titlePrefix);
        String titleKey = titleKeyBuilder.toString();
        StringBuilder countKeyBuilder = new StringBuilder();
        countKeyBuilder.append(titleKey);
        countKeyBuilder.append('_');
        countKeyBuilder.append(list.size());
        return new Pair2(titleKey, countKeyBuilder.toString());
    }

    public static void checkSafeBoxAndPlay(Context context, MediaWrapper media, String source, OneArgFunction callback) {
        // Safe-box media get the source-based dialog from showSafeBoxDialog; other media get the
        // same title, text and buttons but with listeners built around the media itself and the
        // callback.
        if (media.isSafeBoxMedia()) {
            showSafeBoxDialog(context, source, callback);
        } else {
            NavigationUtils.showCommonDialogAsync(context, context.getString(R.string.safe_box_failed_to_play_dialog_title), context.getString(R.string.safe_box_failed_to_play_dialog_content), context.getString(R.string.allow), context.getString(R.string.cancel), new DialogCancelListener2(0, callback), new DialogClickListener6(1, media, context, callback), new DialogClickListener(0, callback));
        }
    }

    public static void clearCachedFoldTitle(String source, String title) {
        String titlePrefix;
        // Builds the same title key as buildCacheKeys, but only for titles of six or more
        // characters; a shorter title such as "Clip" returns without touching the preferences.
        if (title.length() < 6) {
            titlePrefix = null;
        } else {
            titlePrefix = title.substring(0, 6);
            NullChecks.checkNotNullValue(titlePrefix, "substring(...)");
        }
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(titlePrefix)) {
            return;
        }
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(source);
        keyBuilder.append('_');
        keyBuilder.append(titlePrefix);
        String titleKey = keyBuilder.toString();
        // The count key can only be found through the title key, so it is read before the title
        // key is removed; both removals then go out in one asynchronous edit.
        String countKey = preferences().getString(titleKey, null);
        SharedPreferences.Editor edit = preferences().edit();
        edit.remove(titleKey);
        if (!TextUtils.isEmpty(countKey)) {
            edit.remove(countKey);
        }
        SystemUtils.idle();
        edit.apply();
    }

    public static void clearSafeBoxStatus(List list) {
        ArrayList changed = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaWrapper mediaWrapper = (MediaWrapper) it.next();
            // Only items with status 1 are reset to 0 and collected, so one batched update of the
            // safe_box_status field covers just the rows that changed.
            if (mediaWrapper.playErrorStatus == 1) {
                mediaWrapper.setPlayErrorStatus(0);
                changed.add(mediaWrapper);
            }
        }
        // When nothing changed, no update is sent.
        if (changed.isEmpty()) {
            return;
        }
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        PlaylistManager.updateMediaListFields(changed, new String[]{"safe_box_status"});
    }

    public static void showSafeBoxDialog(Context context, String source, OneArgFunction callback) {
        if (source == null) {
            NullChecks.throwParameterIsNull("source");
            throw null;
        }
        // The source is tracked before the dialog is shown; each of the three listeners receives
        // the source and the callback.
        ActivityUtils.trackSource(source);
        NavigationUtils.showCommonDialogAsync(context, context.getString(R.string.safe_box_failed_to_play_dialog_title), context.getString(R.string.safe_box_failed_to_play_dialog_content), context.getString(R.string.allow), context.getString(R.string.cancel), new PopupCancelListener(source, callback), new DialogClickListener6(2, source, context, callback), new DialogClickHandler(0, source, callback));
    }

    public static CacheMediaInfo toCacheMediaInfo(MediaWrapper mediaWrapper) {
        CacheMediaInfo cacheInfo = new CacheMediaInfo();
        // A null title is stored as an empty string so every cached row has a title; uri and
        // location must be non-null or the checks below throw.
        String title = mediaWrapper.title;
        if (title == null) {
            title = "";
        }
        cacheInfo.setTitle(title);
        String uri = mediaWrapper.getUri().toString();
        NullChecks.checkNotNullValue(uri, "toString(...)");
        cacheInfo.setUri(uri);
        String location = mediaWrapper.getLocation();
        NullChecks.checkNotNullValue(location, "getLocation(...)");
        cacheInfo.setLocation(location);
        cacheInfo.setLength(mediaWrapper.getLength());
        cacheInfo.setWidth(mediaWrapper.getWidth());
        cacheInfo.setHeight(mediaWrapper.getHeight());
        // The playback position is saved as time, which parseCachedMediaList restores with
        // setTime.
        cacheInfo.setTime(mediaWrapper.getPlaybackPosition());
        // Folded rows replace the raw title with the display title and add the count, fold mode
        // and folder, which are what parseCachedMediaList needs to rebuild a FoldedMediaWrapper.
        if (mediaWrapper instanceof FoldedMediaWrapper) {
            FoldedMediaWrapper foldedMediaWrapper = (FoldedMediaWrapper) mediaWrapper;
            cacheInfo.setTitle(foldedMediaWrapper.getDisplayTitle());
            CacheMediaFoldedInfo foldedInfo = new CacheMediaFoldedInfo();
            foldedInfo.setMediaCount(foldedMediaWrapper.getCount());
            foldedInfo.setFoldedType(foldedMediaWrapper.getFoldMode());
            foldedInfo.setFoldedFolder(foldedMediaWrapper.getFoldedFolder());
            cacheInfo.setFoldedInfo(foldedInfo);
        }
        return cacheInfo;
    }

    public static final String resolveFoldTitle(List list, String source) {
        String foldTitle;
        // The list must not be empty, since buildCacheKeys reads its first item.
        Pair2 cacheKeys = buildCacheKeys(source, list);
        String titleKey = (String) cacheKeys.first;
        String countKey = (String) cacheKeys.second;
        String storedCountKey = preferences().getString(titleKey, null);
        // The stored count key must equal the one for the current list size. For example, a group
        // cached at 12 items and now holding 13 fails here, so all possible entries are removed
        // and a fresh title is generated.
        if (TextUtils.isEmpty(storedCountKey) || !TextUtils.equals(countKey, storedCountKey)) {
            SharedPreferences.Editor edit = preferences().edit();
            edit.remove(titleKey);
            edit.remove(countKey);
            if (!TextUtils.isEmpty(storedCountKey)) {
                edit.remove(storedCountKey);
            }
            // apply writes asynchronously; generateFoldTitle below writes the new entry in a later
            // edit.
            edit.apply();
            foldTitle = null;
        } else {
            // Cache hit: the title stored under the matching count key.
            foldTitle = preferences().getString(storedCountKey, null);
        }
        if (TextUtils.isEmpty(foldTitle)) {
            // generateFoldTitle computes the title and stores it under both keys.
            foldTitle = generateFoldTitle(source, list);
        } else if (foldTitle != null) {
            if (!list.isEmpty()) {
                // The cached title is only reused while every video title still starts with it
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String videoTitle = ((MediaWrapper) it.next()).getDisplayTitle();
                    NullChecks.checkNotNullValue(videoTitle, "getVideoTitle(...)");
                    // The cached title is reused only if every display title starts with it; the
                    // first title that does not, for example after an item was renamed, triggers
                    // regeneration and ends the loop.
                    if (!StringUtils.startsWith(videoTitle, foldTitle, false)) {
                        foldTitle = generateFoldTitle(source, list);
                        break;
                    }
                }
            }
        } else {
            foldTitle = "";
        }
        return foldTitle;
    }

    public static void cacheFirstTenMedia(List displayList) {
        if (displayList == null) {
            NullChecks.throwParameterIsNull("displayList");
            throw null;
        }
        // Fewer than ten items writes nothing and leaves any earlier JSON in place.
        if (displayList.size() < 10) {
            return;
        }
        // subList is a view of the first ten rows; only these are converted.
        Iterable firstTen = displayList.subList(0, 10);
        ArrayList<CacheMediaInfo> infoList = new ArrayList<>(CollectionUtil.sizeOf(firstTen));
        for (MediaWrapper mediaWrapper : (Iterable<MediaWrapper>) firstTen) {
            infoList.add(toCacheMediaInfo(mediaWrapper));
        }
        CacheMediaInfoList cacheInfoList = new CacheMediaInfoList();
        cacheInfoList.setMediaInfoList(infoList);
        // Serialized through the @Keep classes below, so their field names become the JSON keys
        // that parseCachedMediaList reads back.
        String json = GsonHolder.gson.toJson(cacheInfoList);
        Context context = AppGlobals.appContext;
        NullChecks.checkNotNullValue(context, "getAppContext(...)");
        // Stored in the "Videos" preferences under key_first_ten_json, separate from the
        // fold-title preferences.
        PrefsEditor editor = new PrefsEditor(context, "Videos");
        editor.putString("key_first_ten_json", json);
        editor.apply();
    }

    public static String generateFoldTitle(String source, List list) {
        String foldTitle;
        // An empty list returns an empty title and caches nothing.
        if (!(!list.isEmpty())) {
            return "";
        }
        Pair2 cacheKeys = buildCacheKeys(source, list);
        String titleKey = (String) cacheKeys.first;
        String countKey = (String) cacheKeys.second;
        ArrayList titles = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String videoTitle = ((MediaWrapper) it.next()).getDisplayTitle();
            // Null display titles are dropped, so the prefix is taken over the remaining titles
            // only.
            if (videoTitle != null) {
                titles.add(videoTitle);
            }
        }
        ArrayList prefixSource = titles;
        // A leading "the" is stripped unless every title starts with it
        if (!titles.isEmpty()) {
            Iterator it2 = titles.iterator();
            while (it2.hasNext()) {
                String lowerCaseTitle = ((String) it2.next()).toLowerCase(Locale.ROOT);
                NullChecks.checkNotNullValue(lowerCaseTitle, "toLowerCase(...)");
                // The check looks only at the first three letters, so "Theory" also counts as
                // starting with "the". The first title without that start switches to a stripped
                // copy of the whole list; if every title has it, the titles are kept whole.
                if (!StringUtils.startsWith(lowerCaseTitle, "the", false)) {
                    prefixSource = new ArrayList(CollectionUtil.sizeOf(titles));
                    Iterator it3 = titles.iterator();
                    while (it3.hasNext()) {
                        String title = (String) it3.next();
                        String lowerCase = title.toLowerCase(Locale.ROOT);
                        NullChecks.checkNotNullValue(lowerCase, "toLowerCase(...)");
                        if (StringUtils.startsWith(lowerCase, "the", false)) {
                            // Example: ["The Office 1", "The Office 2", "Office 3"] becomes
                            // ["Office 1", "Office 2", "Office 3"] before the common prefix is
                            // taken.
                            String rest = title.substring(3, title.length());
                            NullChecks.checkNotNullValue(rest, "substring(...)");
                            title = StringUtils.trim(rest).toString();
                        }
                        prefixSource.add(title);
                    }
                    break;
                }
            }
        }
        try {
            // If the prefix computation throws, the error is reported and the first six characters
            // of the first kept, unstripped title are used instead.
            foldTitle = SystemUtils.longestCommonPrefix(prefixSource);
        } catch (Exception e) {
            SystemUtils.reportCaughtException(e);
            String firstTitle = (String) CollectionHelpers.first(titles);
            foldTitle = firstTitle.substring(0, Math.min(firstTitle.length(), 6));
            NullChecks.checkNotNullValue(foldTitle, "substring(...)");
        }
        // Both halves of the key scheme are written in one edit, so resolveFoldTitle and
        // getCachedFoldTitle can reach the title through the title key.
        preferences().edit().putString(titleKey, countKey).putString(countKey, foldTitle).apply();
        NullChecks.checkNotNull(foldTitle);
        return foldTitle;
    }

    public static final MediaWrapper mediaFromUri(Uri uri) {
        Objects.toString(uri);
        SystemUtils.idle();
        // A null uri fails with an explicit message before any wrapper is built.
        if (uri == null) {
            throw new NullPointerException("uri was null");
        }
        MediaWrapper mediaWrapper = new MediaWrapper(uri.toString());
        mediaWrapper.uri = uri;
        // With a null file, fillFromMediaFile only sets the type to -1 and calls onMetadataFilled;
        // no length, size or metadata is read.
        fillFromMediaFile(mediaWrapper, null);
        return mediaWrapper;
    }

    /**
     * The library's media for the played item; with libraryOnly a missing one gives null,
     * otherwise it is built from the played uri.
     */
    public static final MediaWrapper toMediaWrapper(VideoPlayInfo videoPlayInfo, boolean libraryOnly) {
        // The content uri is preferred; otherwise the video URL string is parsed as the uri.
        Uri uri = videoPlayInfo.contentUri != null ? videoPlayInfo.contentUri : Uri.parse(videoPlayInfo.videoUrl);
        MediaWrapper mediaWrapper = PlaylistManager.getOrCreateMedia(uri);
        if (mediaWrapper == null && !libraryOnly) {
            mediaWrapper = mediaFromUri(uri);
        }
        return mediaWrapper;
    }

    public static final MediaWrapper createLocalVideo(Uri uri, String title, String album, String artist, long length, long lastModified, int width, int height, long addedTime, long fileSize, String parentPath) {
        uri.toString();
        SystemUtils.idle();
        MediaWrapper mediaWrapper = new MediaWrapper(uri.toString());
        // Type 0 here and 1 in createLocalAudio; fillFromMediaFile maps a cached file's type the
        // other way round, 0 to 1 and 1 to 0.
        mediaWrapper.mediaType = 0;
        mediaWrapper.uri = uri;
        // The title argument is used only if the constructor left the title empty.
        if (TextUtils.isEmpty(mediaWrapper.title)) {
            mediaWrapper.title = title;
        }
        mediaWrapper.albumName = album;
        mediaWrapper.artistName = artist;
        mediaWrapper.setLength(length);
        mediaWrapper.dateAdded = lastModified;
        mediaWrapper.width = width;
        mediaWrapper.height = height;
        mediaWrapper.mediaStoreId = addedTime;
        mediaWrapper.fileSize = fileSize;
        mediaWrapper.parentPath = parentPath;
        return mediaWrapper;
    }

    public static final MediaWrapper createLocalAudio(Uri uri, String title, String album, String artist, long length, long lastModified, long addedTime, long fileSize, String parentPath) {
        uri.toString();
        SystemUtils.idle();
        MediaWrapper mediaWrapper = new MediaWrapper(uri.toString());
        mediaWrapper.mediaType = 1;
        mediaWrapper.uri = uri;
        if (TextUtils.isEmpty(mediaWrapper.title)) {
            mediaWrapper.title = title;
        }
        mediaWrapper.albumName = album;
        mediaWrapper.artistName = artist;
        mediaWrapper.setLength(length);
        mediaWrapper.dateAdded = lastModified;
        mediaWrapper.mediaStoreId = addedTime;
        mediaWrapper.fileSize = fileSize;
        mediaWrapper.parentPath = parentPath;
        return mediaWrapper;
    }

    public static final MediaWrapper createCategorizedMedia(String albumArtist, Uri uri, String title, String coverPath, String artist, String album, int type, String lyricsPath, String description) {
        uri.toString();
        SystemUtils.idle();
        MediaWrapper mediaWrapper = new MediaWrapper(uri.toString());
        // Sets the album artist, cover, lyrics path and description, but no length, size or
        // dimensions, unlike the local video and audio builders.
        mediaWrapper.albumArtist = albumArtist;
        mediaWrapper.mediaType = type;
        mediaWrapper.uri = uri;
        if (TextUtils.isEmpty(mediaWrapper.title)) {
            mediaWrapper.title = title;
        }
        mediaWrapper.albumName = album;
        mediaWrapper.mediaType = type;
        mediaWrapper.coverPath = coverPath;
        mediaWrapper.artistName = artist;
        mediaWrapper.lyricsPath = lyricsPath;
        mediaWrapper.description = description;
        return mediaWrapper;
    }

    public static final MediaWrapper createMediaWrapper(CachedMediaFile cachedMediaFile, Uri uri, boolean fromSimpleSource) {
        // A null uri falls back to the cached file's own uri.
        if (uri == null) {
            uri = cachedMediaFile.getUri();
        }
        Objects.toString(uri);
        SystemUtils.idle();
        MediaWrapper mediaWrapper = new MediaWrapper(uri.toString());
        // fromSimpleSource fills only the type and the completeness flag; otherwise size, dates,
        // dimensions and text metadata are read from the file as well.
        if (fromSimpleSource) {
            fillFromSimpleSource(mediaWrapper, cachedMediaFile);
        } else {
            fillFromMediaFile(mediaWrapper, cachedMediaFile);
        }
        return mediaWrapper;
    }

    public static void loadMissingDuration(MediaWrapper mediaWrapper) {
        if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("mediaWrapper");
            throw null;
        }
        // Only a length of zero or less starts the load. The coroutine runs on the default
        // dispatcher in a new scope and this method returns at once, so the length is set later by
        // MediaLengthLoader.
        if (mediaWrapper.getLength() <= 0) {
            AppUtils4.launchCoroutine(CoreUtils.createScope(AppDispatchers.DEFAULT), null, 0, (scope, continuation) -> new MediaLengthLoader(mediaWrapper).load((kotlin.coroutines.Continuation) continuation), 3);
        }
    }

    public static String getCachedFoldTitle(MediaWrapper mediaWrapper) {
        String keyPrefix;
        if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("mediaWrapper");
            throw null;
        }
        // Uses the parent path as the source, which gives the same key generateFoldTitle writes
        // for a folder source. Example: "Holiday clips 1" in "/storage/DCIM" reads the key
        // "/storage/DCIM_Holida", with "Holida" as the default.
        String videoTitle = mediaWrapper.getDisplayTitle();
        if (videoTitle == null) {
            videoTitle = "";
        }
        if (videoTitle.length() < 6) {
            keyPrefix = null;
        } else {
            keyPrefix = videoTitle.substring(0, 6);
            NullChecks.checkNotNullValue(keyPrefix, "substring(...)");
        }
        String folderPath = mediaWrapper.getParentPath();
        String defaultTitle = videoTitle.substring(0, Math.min(videoTitle.length(), 6));
        NullChecks.checkNotNullValue(defaultTitle, "substring(...)");
        // Titles shorter than six characters, or media without a parent path, return the default
        // at once.
        if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(keyPrefix)) {
            return defaultTitle;
        }
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(folderPath);
        keyBuilder.append('_');
        keyBuilder.append(keyPrefix);
        String countKey = preferences().getString(keyBuilder.toString(), null);
        if (TextUtils.isEmpty(countKey)) {
            return defaultTitle;
        }
        // A count key with no stored title behind it also yields the default.
        String cachedTitle = preferences().getString(countKey, defaultTitle);
        return cachedTitle == null ? defaultTitle : cachedTitle;
    }

    public static List filterByAlbum(String album, List allMedia) {
        if (album == null) {
            // A null album returns the shared empty list, not a new one.
            return CollectionsKt.emptyList();
        }
        ArrayList matches = new ArrayList();
        for (Object item : allMedia) {
            MediaWrapper mediaWrapper = (MediaWrapper) item;
            LarkPlayerApplication application = LarkPlayerApplication.instance;
            String mediaAlbum = mediaWrapper.getAlbum();
            // A media with no album is compared as the localized unknown-album text, so passing
            // that text selects the media that have no album.
            if (mediaAlbum == null) {
                mediaAlbum = application.getString(R.string.unknown_album);
            }
            if (NullChecks.areEqual(mediaAlbum, album)) {
                matches.add(item);
            }
        }
        // The result is a new sorted list; the input list is left as it was.
        return CollectionHelpers.sortedWith(matches, new SortComparator(11));
    }

    /**
     * A null artist returns the shared empty list. Matching uses the same label getFirstArtist
     * gives for each item, not the raw artist field.
     */
    public static List filterByArtist(String artist, List allMedia) {
        if (artist == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList matches = new ArrayList();
        for (Object item : allMedia) {
            if (NullChecks.areEqual(getFirstArtist(LarkPlayerApplication.instance, (MediaWrapper) item), artist)) {
                matches.add(item);
            }
        }
        // Sorted with the same comparator as filterByAlbum.
        return CollectionHelpers.sortedWith(matches, new SortComparator(11));
    }

    public static List expandFoldedMedia(ArrayList sourceList) {
        boolean hasFolded;
        // This first pass only looks for a folded item; without one the input list itself is
        // returned, not a copy, so later changes by the caller reach the original.
        Iterator it = sourceList.iterator();
        while (true) {
            if (it.hasNext()) {
                if (((MediaWrapper) it.next()) instanceof FoldedMediaWrapper) {
                    hasFolded = true;
                    break;
                }
            } else {
                hasFolded = false;
                break;
            }
        }
        if (!hasFolded) {
            return sourceList;
        }
        ArrayList expanded = new ArrayList();
        Iterator it2 = sourceList.iterator();
        while (it2.hasNext()) {
            MediaWrapper mediaWrapper = (MediaWrapper) it2.next();
            if (mediaWrapper instanceof FoldedMediaWrapper) {
                FoldedMediaWrapper foldedMediaWrapper = (FoldedMediaWrapper) mediaWrapper;
                // A folded item with no wrappers is kept as itself rather than dropped.
                if (!foldedMediaWrapper.wrappers.isEmpty()) {
                    expanded.addAll(foldedMediaWrapper.wrappers);
                    continue;
                }
            }
            expanded.add(mediaWrapper);
        }
        return expanded;
    }

    public static ArrayList foldMediaByKey(ArrayList displayList, VideoGridCallback callback) {
        // An empty list returns null rather than an empty list.
        if (displayList.isEmpty()) {
            return null;
        }
        ArrayList folders = new ArrayList();
        // LinkedHashMap keeps first-seen order, so folders come out in the order their groups
        // first appear.
        LinkedHashMap groups = new LinkedHashMap();
        Iterator it = displayList.iterator();
        while (it.hasNext()) {
            MediaWrapper mediaWrapper = (MediaWrapper) it.next();
            if (mediaWrapper.foldKey == null) {
                // Fold keys are computed lazily and stored on the media, so each is worked out at
                // most once.
                mediaWrapper.updateFoldKey();
            }
            String foldKey = mediaWrapper.foldKey;
            Object group = groups.get(foldKey);
            if (group == null) {
                group = new ArrayList();
                groups.put(foldKey, group);
            }
            ((List) group).add(mediaWrapper);
        }
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            // A group folds only if its key is not ignore_fold_key, it has at least two items and
            // its first item allows folding. Example: keys A, B, A, C, A give one folder of the
            // three A items, while B and C stay in displayList.
            if (!NullChecks.areEqual(entry.getKey(), "ignore_fold_key") && ((List) entry.getValue()).size() >= 2) {
                MediaWrapper firstMedia = (MediaWrapper) CollectionHelpers.firstOrNull((List) entry.getValue());
                if (firstMedia != null && firstMedia.isFoldDisabled()) {
                    continue;
                }
                ArrayList grouped = CollectionHelpers.toMutableList((Collection) entry.getValue());
                // The callback sees the group before its items leave displayList; the input list
                // is changed in place, so callers combine what is left with the returned folders.
                callback.invoke(grouped);
                displayList.removeAll(grouped);
                // The whatsapp_fold_key group becomes one fixed folder through buildWhatsAppFolder
                // instead of a parent-path folder.
                if (NullChecks.areEqual(entry.getKey(), "whatsapp_fold_key")) {
                    FoldedMediaWrapper whatsAppFolder = buildWhatsAppFolder(grouped);
                    if (whatsAppFolder != null) {
                        folders.add(whatsAppFolder);
                    }
                    continue;
                }
                // Other groups use the first item's parent path, which must not be null; the title
                // and subtitle suppliers get the map entry and that path, with 0 and 1 telling
                // them apart.
                String folderPath = ((MediaWrapper) CollectionHelpers.first(grouped)).getParentPath();
                NullChecks.checkNotNull(folderPath);
                ParentPathLabelSupplier titleSupplier = new ParentPathLabelSupplier(entry, folderPath, 0);
                ParentPathLabelSupplier subtitleSupplier = new ParentPathLabelSupplier(entry, folderPath, 1);
                FoldedMediaWrapper folder;
                if (grouped.isEmpty()) {
                    folder = null;
                } else {
                    folder = new FoldedMediaWrapper(grouped, grouped.size(), 2, folderPath, 0, titleSupplier, subtitleSupplier);
                }
                if (folder != null) {
                    folders.add(folder);
                }
            }
        }
        return folders;
    }

    /** The first artist's name, or the unknown-artist text when the media names none. */
    public static String getFirstArtist(Context context, MediaWrapper mediaWrapper) {
        String name = getDisplayArtistName(mediaWrapper);
        return name != null ? name : context.getString(video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string.unknown_artist);
    }

    /** The ids of the media's artists, joined as joinArtistNames joins their names; null when there are none. */
    public static String getArtistId(MediaWrapper mediaWrapper) {
        List<Artists> artists = mediaWrapper.getArtists();
        if (artists == null || artists.isEmpty()) {
            return null;
        }
        StringBuilder ids = new StringBuilder();
        for (Artists artist : artists) {
            // The separator goes before every id but the first, so ids "a" and "b" give "a, b".
            if (ids.length() > 0) {
                ids.append(", ");
            }
            ids.append(artist.getId());
        }
        return ids.toString();
    }

    public static String joinArtistNames(MediaWrapper mediaWrapper) {
        String joined = null;
        if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("<this>");
            throw null;
        }
        Collection collection = mediaWrapper.getArtists();
        // A null or empty artist list yields null, never an empty string.
        if (collection != null && !collection.isEmpty()) {
            List artists = mediaWrapper.getArtists();
            NullChecks.checkNotNullValue(artists, "getArtists(...)");
            joined = CollectionHelpers.joinToStringWithDefaults(artists, null, null, null, ArtistNameFormatter.NAME_TRANSFORM, 31);
        }
        return joined;
    }

    public static List parseCachedMediaList(String json) {
        CacheMediaInfoList cacheInfoList;
        try {
            // Any parse exception is reported and handled like null input, so a damaged cache
            // gives an empty list.
            cacheInfoList = GsonHolder.gson.fromJson(json, CacheMediaInfoList.class);
        } catch (Exception e) {
            SystemUtils.reportLoggedError(null, "json_parse", e);
            cacheInfoList = null;
        }
        if (cacheInfoList == null) {
            return CollectionsKt.emptyList();
        }
        Iterable mediaInfoList = cacheInfoList.getMediaInfoList();
        ArrayList mediaList = new ArrayList(CollectionUtil.sizeOf(mediaInfoList));
        Iterator it = mediaInfoList.iterator();
        while (it.hasNext()) {
            CacheMediaInfo cacheInfo = (CacheMediaInfo) it.next();
            // Rows are rebuilt from the saved fields only; artist, album and file size are not
            // part of the cache.
            MediaWrapper mediaWrapper = new MediaWrapper(cacheInfo.getLocation());
            mediaWrapper.setTitle(cacheInfo.getTitle());
            mediaWrapper.uri = Uri.parse(cacheInfo.getUri());
            mediaWrapper.setLength(cacheInfo.getLength());
            mediaWrapper.width = cacheInfo.getWidth();
            mediaWrapper.height = cacheInfo.getHeight();
            mediaWrapper.setTime(cacheInfo.getTime());
            CacheMediaFoldedInfo foldedInfo = cacheInfo.getFoldedInfo();
            if (foldedInfo != null) {
                // A folded row becomes a FoldedMediaWrapper holding just this one saved item while
                // reporting the saved count; MediaInfoTitleFunction 0 and 1 supply its title and
                // subtitle from the cache row.
                mediaWrapper = new FoldedMediaWrapper(AppHelper2.singletonListOf(mediaWrapper), foldedInfo.getMediaCount(), foldedInfo.getFoldedType(), foldedInfo.getFoldedFolder(), 0, new MediaInfoTitleFunction(0, cacheInfo), new MediaInfoTitleFunction(1, cacheInfo));
            }
            mediaList.add(mediaWrapper);
        }
        return mediaList;
    }

    public static String getDisplayArtistName(MediaWrapper mediaWrapper) {
        Object found;
        if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("<this>");
            throw null;
        }
        // Structured artists are tried first, and the first one with a non-blank name wins.
        Iterable iterable = mediaWrapper.getArtists();
        String displayName = null;
        String artistName = null;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (!StringUtils.isBlank(((Artists) found).getArtistName())) {
                    break;
                }
            }
            Artists artists = (Artists) found;
            if (artists != null) {
                artistName = artists.getArtistName();
            }
        }
        // Without such an artist, the raw artist field is used if it is non-blank and not an
        // unknown marker. Example: no artists and artist "<unknown>" give null, while artist "Band
        // X" gives "Band X".
        if (artistName == null || StringUtils.isBlank(artistName)) {
            String artist = mediaWrapper.getArtist();
            if (artist == null || !isUnknownName(artist)) {
                String artistAgain = mediaWrapper.getArtist();
                if (artistAgain != null && !StringUtils.isBlank(artistAgain)) {
                    displayName = mediaWrapper.getArtist();
                }
            }
        } else {
            displayName = artistName;
        }
        return displayName;
    }

    public static SharedPreferences preferences() {
        // The first call creates the preferences through preferencesLazy; every fold-title method
        // goes through here.
        return (SharedPreferences) preferencesLazy.getValue();
    }

    public static SubtitleTrack findSubtitleTrack(MediaWrapper mediaWrapper) {
        SubtitleTrack subtitleTrack = null;
        // A null media returns null instead of throwing.
        if (mediaWrapper == null) {
            return null;
        }
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        // Audio media skip the matched-subtitle cache and go straight to related subtitles.
        if (!mediaWrapper.isAudio()) {
            SubtitleMatcher subtitleStore = PlaylistManager.getSubtitleStore();
            subtitleStore.getClass();
            String location = mediaWrapper.getLocation();
            NullChecks.checkNotNullValue(location, "getLocation(...)");
            // The cache key is the location decoded and lowercased, so locations that differ only
            // in escaping or case share one entry.
            String cacheKey = AppUtils4.decodeUrlToLowerCase(location);
            ConcurrentHashMap concurrentHashMap = subtitleStore.matchTypes;
            SubtitleTrack cachedTrack = (SubtitleTrack) concurrentHashMap.get(cacheKey);
            if (cachedTrack != null) {
                subtitleTrack = cachedTrack;
            } else if (AppHelper2.isContentUri(mediaWrapper.getUri())) {
                subtitleTrack = (SubtitleTrack) concurrentHashMap.get(ShapeCorner.getMediaPath(mediaWrapper));
            }
        }
        if (subtitleTrack == null) {
            // Fallback for a miss: the first related subtitle, or null if there is none.
            List relatedSubtitles = PlaylistManager.getRelatedSubtitles(mediaWrapper);
            if (!relatedSubtitles.isEmpty()) {
                return (SubtitleTrack) relatedSubtitles.get(0);
            }
        }
        return subtitleTrack;
    }

    public static String getPathName(MediaWrapper mediaWrapper) {
        if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("<this>");
            throw null;
        }
        // A null uri returns an empty string rather than throwing.
        if (mediaWrapper.getUri() == null) {
            return "";
        }
        // The result is FileHelper's extension of the uri path, which must not be null.
        String fileExtension = FileHelper.getFileExtension(mediaWrapper.getUri().getPath());
        NullChecks.checkNotNull(fileExtension);
        return fileExtension;
    }

    public static Object getCoverModel(MediaWrapper mediaWrapper) {
        if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("<this>");
            throw null;
        }
        String artworkUrl = mediaWrapper.getCoverUrl();
        // A non-blank cover URL is returned as a String; otherwise an AudioCover is built from the
        // uri path, content uri, video flag and length, so callers must accept either type.
        if (artworkUrl != null && !StringUtils.isBlank(artworkUrl)) {
            return mediaWrapper.getCoverUrl();
        }
        String path = null;
        Uri uri = mediaWrapper.getUri();
        if (uri != null) {
            path = uri.getPath();
        }
        return new AudioCover(path, mediaWrapper.getContentUri(), mediaWrapper.isVideo(), mediaWrapper.getLength());
    }

    /**
     * Tries covers in order: the first non-blank thumbnail URL, then the first item MediaCoverResolver
     * can resolve, then a cover built from the first item. The result may be a String or a cover
     * object.
     */
    public static Object pickListCover(List list) {
        Object fallbackCover = null;
        if (list == null) {
            NullChecks.throwParameterIsNull("<this>");
            throw null;
        }
        MediaWrapper withThumbnail = null;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaWrapper candidate = (MediaWrapper) it.next();
            String thumbnailUrl = candidate.getThumbnailUrl();
            if (thumbnailUrl != null && !StringUtils.isBlank(thumbnailUrl)) {
                withThumbnail = candidate;
                break;
            }
        }
        Object cover;
        if (withThumbnail != null) {
            cover = withThumbnail.getThumbnailUrl();
            if (cover != null) {
                return cover;
            }
        }
        MediaWrapper resolvable = null;
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            MediaWrapper candidate = (MediaWrapper) it2.next();
            if (MediaCoverResolver.INSTANCE.canResolve(candidate)) {
                resolvable = candidate;
                break;
            }
        }
        if (resolvable != null) {
            cover = MediaCoverResolver.INSTANCE.resolve(resolvable);
        } else {
            cover = null;
        }
        if (cover == null) {
            MediaWrapper firstMedia = (MediaWrapper) CollectionHelpers.firstOrNull(list);
            if (firstMedia != null) {
                String path = firstMedia.getUri().getPath();
                Uri contentUri = firstMedia.getContentUri();
                NullChecks.checkNotNullValue(contentUri, "getContentUri(...)");
                // Only the first item feeds the fallback: a content uri from the external-storage
                // documents provider gets a PrivacyVideoCover, and any other uri gets an
                // AudioCover.
                if (NullChecks.areEqual("com.android.externalstorage.documents", contentUri.getAuthority())) {
                    fallbackCover = new PrivacyVideoCover(firstMedia.getLength(), firstMedia.getContentUri(), path);
                } else {
                    Uri mediaContentUri = firstMedia.getContentUri();
                    boolean isVideo = firstMedia.isVideo();
                    long length = firstMedia.getLength();
                    fallbackCover = new AudioCover(path, mediaContentUri, isVideo, length);
                }
            }
            // Reached when the list has no first item; the result is then an AudioSource holding
            // the list itself.
            if (fallbackCover == null) {
                AudioSource audioSource = new AudioSource();
                cover = audioSource;
                audioSource.mediaList = list;
            } else {
                cover = fallbackCover;
            }
        }
        return cover;
    }

    public static boolean isValidUriMedia(MediaWrapper mediaWrapper) {
        String validUri = null;
        if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("media");
            throw null;
        }
        Object result;
        try {
            // Only contentProviderUri is checked; a null or empty value gives false without
            // touching storage.
            String documentUri = mediaWrapper.contentProviderUri;
            boolean exists;
            if (documentUri != null) {
                if (documentUri.length() > 0) {
                    validUri = documentUri;
                }
                if (validUri != null) {
                    Context context = AppGlobals.appContext;
                    exists = FileHelper.uriExists(Uri.parse(validUri), context);
                } else {
                    exists = false;
                }
            } else {
                exists = false;
            }
            result = exists;
        } catch (Throwable th) {
            result = NullChecks.createFailure(th);
        }
        // Any throwable during the check becomes a failure result and is returned as false.
        return (Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result);
    }

    public static void fillFromMediaFile(MediaWrapper mediaWrapper, CachedMediaFile cachedMediaFile) {
        // The type starts at -1 and keeps that value unless the file's type or the directory check
        // sets it; with a null file only onMetadataFilled runs.
        mediaWrapper.mediaType = -1;
        if (cachedMediaFile != null) {
            String path = cachedMediaFile.getUri().getPath();
            // File size and modification time come from java.io.File on the uri path; a path that
            // is not a local file gives 0 for both.
            File file = new File(path == null ? "" : path);
            mediaWrapper.setLength(cachedMediaFile.getDurationMs());
            mediaWrapper.durationText = SystemUtils.formatDuration(mediaWrapper.getLength());
            mediaWrapper.fileSize = file.length();
            mediaWrapper.parentPath = FileHelper.getParentPath(cachedMediaFile.getUri().getPath());
            mediaWrapper.lastModified = file.lastModified();
            int mediaType = cachedMediaFile.getMediaType();
            // Cached type 0 maps to wrapper type 1 and cached type 1 to wrapper type 0; any other
            // value leaves -1.
            if (mediaType != 0) {
                if (mediaType == 1) {
                    MetadataReader metadata = cachedMediaFile.getMetadata();
                    // Dimensions are parsed from metadata only when the cached value is 0, and the
                    // parsed value is written back into cachedMediaFile so later calls skip the
                    // parse; a non-numeric value is logged and leaves 0.
                    if (metadata != null && cachedMediaFile.width == 0) {
                        try {
                            cachedMediaFile.width = Integer.parseInt(metadata.getValue(18));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    mediaWrapper.width = cachedMediaFile.width;
                    MetadataReader heightMetadata = cachedMediaFile.getMetadata();
                    if (heightMetadata != null && cachedMediaFile.height == 0) {
                        try {
                            cachedMediaFile.height = Integer.parseInt(heightMetadata.getValue(19));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    mediaWrapper.height = cachedMediaFile.height;
                    mediaWrapper.mediaType = 0;
                }
            } else {
                mediaWrapper.mediaType = 1;
            }
            // Text fields are read with the flag true, while the track number below is read with
            // false.
            mediaWrapper.title = MediaWrapper.readMetaValue(cachedMediaFile, 0, true);
            mediaWrapper.artistName = MediaWrapper.readMetaValue(cachedMediaFile, 1, true);
            mediaWrapper.albumName = MediaWrapper.readMetaValue(cachedMediaFile, 4, true);
            mediaWrapper.genre = MediaWrapper.readMetaValue(cachedMediaFile, 2, true);
            mediaWrapper.description = MediaWrapper.readMetaValue(cachedMediaFile, 25, true);
            mediaWrapper.composer = MediaWrapper.readMetaValue(cachedMediaFile, 30, true);
            mediaWrapper.albumArtist = MediaWrapper.readMetaValue(cachedMediaFile, 28, true);
            String trackNumber = MediaWrapper.readMetaValue(cachedMediaFile, 5, false);
            // An empty or non-numeric track number leaves trackNumber unchanged.
            if (!TextUtils.isEmpty(trackNumber)) {
                try {
                    mediaWrapper.trackNumber = Integer.parseInt(trackNumber);
                } catch (NumberFormatException ignored) {
                }
            }
            // Every metadata read above must come before this release; the cache field is cleared
            // afterwards so the released reader is not reached through metadataCache.
            MetadataReader metadataHolder = cachedMediaFile.metadataCache;
            if (metadataHolder != null) {
                metadataHolder.release();
                cachedMediaFile.metadataCache = null;
            }
            // Only media whose type is still -1 can become type 3 through the directory check.
            if (mediaWrapper.mediaType == -1 && cachedMediaFile.isDirectory3()) {
                mediaWrapper.mediaType = 3;
            }
            // When the repository settings are not enabled, the wrapper is marked as having
            // incomplete metadata.
            if (!MediaRepository.lock.getState().settings.enabled) {
                mediaWrapper.markMetadataIncomplete();
            }
        }
        mediaWrapper.onMetadataFilled();
    }

    public static void fillFromSimpleSource(MediaWrapper mediaWrapper, CachedMediaFile cachedMediaFile) {
        mediaWrapper.mediaType = -1;
        // Same type mapping as fillFromMediaFile but with no file or metadata reads, so length,
        // size, dimensions and titles stay as the constructor left them.
        int mediaType = cachedMediaFile.getMediaType();
        if (mediaType != 0) {
            if (mediaType == 1) {
                mediaWrapper.mediaType = 0;
            }
        } else {
            mediaWrapper.mediaType = 1;
        }
        if (mediaWrapper.mediaType == -1 && cachedMediaFile.isDirectory3()) {
            mediaWrapper.mediaType = 3;
        }
        if (!MediaRepository.lock.getState().settings.enabled) {
            // Sets the flag directly, where fillFromMediaFile calls markMetadataIncomplete.
            mediaWrapper.metadataIncomplete = true;
        }
        mediaWrapper.onMetadataFilled();
    }

    // True for a video that matches none of the given audios
    public static boolean hasNoMatchingAudio(MediaWrapper mediaWrapper, Collection audios) {
        if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("<this>");
            throw null;
        }
        if (audios == null) {
            NullChecks.throwParameterIsNull("audios");
            throw null;
        }
        // Non-video media always return false; an empty collection returns true for any video.
        if (!mediaWrapper.isVideo()) {
            return false;
        }
        if (!audios.isEmpty()) {
            Iterator it = audios.iterator();
            while (it.hasNext()) {
                // Each audio is checked with isSameTrack's length and title-prefix tests, and the
                // first match ends the search.
                if (isSameTrack(mediaWrapper, (MediaWrapper) it.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    public static FoldedMediaWrapper buildWhatsAppFolder(ArrayList list) {
        int titleRes = R.string.whats_app_videos;
        // An empty list gives null; otherwise a folder with fold mode 1, the fixed folder name and
        // a string-resource title, with no title suppliers.
        return list.isEmpty() ? null : new FoldedMediaWrapper(list, list.size(), 1, "WhatsApp", titleRes, null, null);
    }

    /** How a cached media row is folded with others. */
    @androidx.annotation.Keep
    static final class CacheMediaFoldedInfo {
        private int mediaCount = 0;
        /**
         * The defaults match what buildWhatsAppFolder passes. Gson builds these classes through
         * their no-argument constructor, so a field missing from the JSON keeps its default.
         */
        private int foldedType = 1;
        private String foldedFolder = "WhatsApp";

        public int getMediaCount() {
            return mediaCount;
        }

        public void setMediaCount(int mediaCount) {
            this.mediaCount = mediaCount;
        }

        public int getFoldedType() {
            return foldedType;
        }

        public void setFoldedType(int foldedType) {
            this.foldedType = foldedType;
        }

        public String getFoldedFolder() {
            return foldedFolder;
        }

        public void setFoldedFolder(String foldedFolder) {
            this.foldedFolder = foldedFolder;
        }
    }

    /** One media row kept in the start-up cache. */
    @androidx.annotation.Keep
    static final class CacheMediaInfo {
        private String uri = "";
        private String location = "";
        private String title = "";
        /**
         * Playback position saved by toCacheMediaInfo and restored with setTime.
         */
        private long time = 0L;
        private int width = 0;
        private int height = 0;
        private long length = 0L;
        /**
         * Null for plain rows; set only for folded ones.
         */
        private CacheMediaFoldedInfo foldedInfo = null;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public CacheMediaFoldedInfo getFoldedInfo() {
            return foldedInfo;
        }

        public void setFoldedInfo(CacheMediaFoldedInfo foldedInfo) {
            this.foldedInfo = foldedInfo;
        }
    }

    /** The start-up cache of media rows, stored as JSON. */
    @androidx.annotation.Keep
    static final class CacheMediaInfoList {
        /**
         * Starts empty, so JSON without this field still parses to an empty list rather than null.
         */
        private java.util.List<CacheMediaInfo> mediaInfoList = new java.util.ArrayList<>();

        public java.util.List<CacheMediaInfo> getMediaInfoList() {
            return mediaInfoList;
        }

        public void setMediaInfoList(java.util.List<CacheMediaInfo> mediaInfoList) {
            this.mediaInfoList = mediaInfoList;
        }
    }
}
