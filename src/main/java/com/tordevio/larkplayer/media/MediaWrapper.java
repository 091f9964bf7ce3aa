/*
 * Holds one media item, local or online, and derives what screens, the player and storage need
 * from its fields. The fields are filled by a scan, a database load or a parcel. getOrLoadUri
 * loads the uri lazily from rawUri, and the content uri, uri string, file name, parent path and
 * duration text are each cached in a field on first use. The title, duration and playback position
 * setters also push the new value into per-item holders that StateHolderRegistry looks up by
 * hashCode, which follows the loaded uri. The fold key depends on the title and parent path, so
 * setTitle and onMetadataFilled recompute it, and readMetaValue memoizes tag values per index on a
 * CachedMediaFile.
 */
package com.tordevio.larkplayer.media;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.data.Album;
import com.tordevio.larkplayer.data.Artists;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.AppHelper2;
import app.core.AppUtils3;
import app.core.CachedMediaFile;
import app.core.FormatRegistry;
import app.core.GsonHolder;
import app.core.MapProvider;
import app.core.MetadataReader;
import app.core.MediaWrapperMap;
import app.core.ParcelCreator;
import app.core.StateHolderRegistry;
import app.core.SystemUtils;

import app.core.Intrinsics;
import app.core.ErrorHandler;

import org.json.JSONObject;

/**
 * Travels between components through writeToParcel and the shared CREATOR, and asMap wraps the
 * item in a MediaWrapperMap. clone gives a shallow copy, which has the same uri and so the same
 * hashCode and state holders.
 */
public class MediaWrapper implements Parcelable, Cloneable, MapProvider {
    /**
     * Parcel reads are positional, so whatever this creator reads has to follow the exact order
     * and types of writeToParcel, and a field added on one side must be added on the other.
     */
    public final static Parcelable.Creator<MediaWrapper> CREATOR = new ParcelCreator(11);
    /** mediaType values, as in the type column of media_table. */
    public static final int TYPE_VIDEO = 0;
    /**
     * isVideo and isAudio compare mediaType with the literals 0 and 1, the same values as these
     * constants. resolveMediaType also treats -1 as unresolved and can set 5 for playlist
     * extensions.
     */
    public static final int TYPE_AUDIO = 1;
    /**
     * 原始地址
     *
     * @see #getOrLoadUri
     */
    public String rawUri;
    /**
     * @see #getOrLoadUri
     */
    public Uri uri;
    /**
     * @see #getFileName
     */
    public String fileName;

    /**
     * getMediaId returns this when set, and musicId otherwise.
     */
    public String onlineId;


    /**
     * getPreferredName returns this when it is non-empty and thumbnailUrl otherwise.
     */
    public String displayName;

    /**
     * 歌曲名
     */
    public String title;
    public String alias;
    /**
     * getTitle and getTitleOrEmpty prefer matchedTitle, then alias, and only then title.
     */
    public String matchedTitle;

    public String thumbnailUrl;
    public String subtitle;
    /**
     * 歌手名
     */
    public String artistName;
    public String albumArtist;

    public String sourceName;
    public String sourceId;
    public String playlistSource;
    public String playlistPositionSource;
    public long playbackPosition;
    public String coverPath;
    public String coverUrl;
    public String albumName;
    public String lyric;
    public String description;
    public String composer;
    /** MediaStore's "widthxheight" of a video. */
    public String resolution;
    public String lyricsPath;
    public String genre;
    public int position;
    /**
     * isLocalMedia tests for 1 and isSearchResult tests for 2.
     */
    public int type; // local or search result
    public boolean isNew;
    /**
     * The value -1 means there is no MediaStore row, and getContentUri then falls back to uri
     * instead of building a MediaStore content uri.
     */
    public long mediaStoreId;

    public int libraryType;
    //json of List<Artists>
    public String artists;
    /**
     * Parsed form of the artists JSON. getArtists fills it lazily from that string, and setArtists
     * keeps the two in step by serializing again.
     */
    public List<Artists> artists_;
    public Album album;
    public int trackNumber;
    public String category;
    public String durationText;
    public long duration;
    public String mimeType;
    public int mediaType;
    public int width;
    public int height;
    /**
     * Bit set changed by addFlag and removeFlag and tested by hasFlag.
     */
    public int flags;
    public long dateAdded;
    public long lastModified;
    public long favoriteDate;
    public long lastAccess;
    public long lastPlayed;
    public long fileSize;
    /**
     * String form of the content uri. getContentUri parses it first when it is set, and
     * setUriString can force that parse again.
     */
    public String uriString;
    public boolean isFavorite;
    public boolean isEdited;
    public Uri contentUri;
    public String streamUrl;
    /**
     * isValidScanStatus accepts only 0, 1 and 3.
     */
    public int scanStatus;
    /**
     * Parsed by parseFileSnapshot into a pair of longs.
     */
    public String fileSnapshot;
    public int queueIndex;

    public String parentPath;
    public int playbackFlags;
    public Uri fileUri;
    /**
     * isCacheableVideo accepts 1 and 2 for videos.
     */
    public int cacheState;
    public String videoId;

    public String sourceType;

    /**
     * A value of 1 marks the item as locked. This changes getAccessLevel, getPlayableUri,
     * getBaseName and canShowInWidget.
     */
    public int lockStatus;
    public String searchKey;

    /**
     * Records the last step that changed the artists. getArtists reports it when parsing fails,
     * and volatile makes the latest value visible across threads.
     */
    public volatile String debugTag;
    /** 0 while the media plays, 1 after it failed for permission, 2 after its file went missing; kept as safe_box_status. */
    public int playErrorStatus;

    public int specialAuthorizeType;
    public String webUrl;
    public boolean fromThirdParty;

    /**
     * Holds "ignore_fold_key" when the item joins no group, as set by updateFoldKey.
     */
    public String foldKey;
    /** Set when the user unfolded this media's group; the group then stays unfolded. */
    public boolean foldDisabled;

    public int retryCount;

    public String contentProviderUri;
    /** Where the media was added from. */
    public String sourceToAdd;
    /** The online song's id, action and report data, for media built from a push. */
    public String musicId;
    public String action;
    public String reportMeta;

    /**
     * Leaves every field at its Java default, unlike the rawUri constructor. album and artists_
     * stay null, mediaStoreId is 0 rather than -1, and sourceType is null.
     */
    public MediaWrapper() {
    }

    /**
     * Sets the defaults that other methods test against, such as mediaStoreId -1 and sourceType
     * "unknown". mediaType is not set here and stays 0, which isVideo reads as video, while
     * resolveMediaType only acts when mediaType is -1.
     */
    public MediaWrapper(String rawUri) {
        playbackPosition = 0L;
        duration = 0L;
        width = 0;
        height = 0;
        flags = 0;
        dateAdded = 0L;
        lastModified = 0L;
        lastPlayed = 0L;
        isFavorite = false;
        favoriteDate = 0L;
        isNew = false;
        album = new Album();
        artists_ = new ArrayList<>();
        mediaStoreId = -1L;
        fileSize = 0L;
        lastAccess = 0L;
        scanStatus = 0;
        fileSnapshot = "";
        queueIndex = -1;
        cacheState = 0;
        sourceType = "unknown";
        lockStatus = 0;
        webUrl = null;
        debugTag = "initialize";
        playErrorStatus = 0;
        specialAuthorizeType = 0;
        searchKey = null;
        foldKey = null;
        retryCount = 0;
        fromThirdParty = false;
        this.rawUri = rawUri;
    }


    /**
     * Chains to the rawUri constructor with uri.toString(), so rawUri and uri start out matching.
     */
    public MediaWrapper(Uri uri, long duration, int mediaType, String title) {
        this(uri.toString());
        this.uri = uri;
        this.duration = duration;
        this.mediaType = mediaType;
        this.title = title;
    }

    /**
     * Returns the tag value at index i of the file, trimmed when isTrim is set. An index outside 0
     * to 30 returns null and leaves the cache alone. A cached non-null value is returned directly.
     * Otherwise i is mapped to a MetadataReader key, and the result is written to
     * metadataValues[i] and returned. The lock on cachedMediaFile covers only the array read and
     * write, not the reader call, so two threads can load the same index and the later write
     * stays.
     */
    public static String readMetaValue(CachedMediaFile cachedMediaFile, int i, boolean isTrim) {
        String metadata_;
        if (i >= 0 && i < 31) {
            synchronized (cachedMediaFile) {
                metadata_ = cachedMediaFile.metadataValues[i];
            }
            if (metadata_ == null) {
                MetadataReader metadata = cachedMediaFile.getMetadata();
                if (metadata == null) {
                    // Without a reader the empty string is cached, so later calls for this index
                    // skip getMetadata.
                    metadata_ = "";
                } else {
                    switch (i) {
                        case 0:
                        case 21:
                            metadata_ = metadata.getValue(7);
                            break;
                        case 1:
                            metadata_ = metadata.getValue(2);
                            break;
                        case 2:
                            metadata_ = metadata.getValue(6);
                            break;
                        case 3:
                        case 6:
                        case 7:
                        case 9:
                        case 10:
                        case 14:
                        case 19:
                        case 20:
                            // These indices are reported as unsupported and then fall through to
                            // null. The cached null counts as not loaded, so the report repeats on
                            // every call.
                            SystemUtils.reportErrorWithSource(new IllegalAccessError("Meta not support:" + i), "scan");
                            // 不支持的字段上报后按空值处理
                        case 12:
                        case 15:
                            // A null is written to the cache but reads back as not loaded, so
                            // these indices are resolved again on each call.
                            metadata_ = null;
                            break;
                        case 4:
                            metadata_ = metadata.getValue(1);
                            break;
                        case 5:
                            metadata_ = metadata.getValue(0);
                            break;
                        case 8:
                            metadata_ = metadata.getValue(5);
                            break;
                        case 11:
                            metadata_ = metadata.getValue(21);
                            break;
                        case 13:
                            metadata_ = metadata.getValue(4);
                            break;
                        case 17:
                            metadata_ = metadata.getValue(10);
                            break;
                        case 18:
                            metadata_ = metadata.getValue(24);
                            break;
                        case 22:
                            metadata_ = metadata.getValue(11);
                            break;
                        case 23:
                            metadata_ = metadata.getValue(13);
                            break;
                        case 24:
                            metadata_ = metadata.getValue(14);
                            break;
                        case 25:
                            metadata_ = metadata.getValue(35);
                            break;
                        case 26:
                            metadata_ = metadata.getValue(41);
                            break;
                        case 27:
                            metadata_ = metadata.getValue(42);
                            break;
                        case 28:
                            metadata_ = metadata.getValue(43);
                            break;
                        case 29:
                            metadata_ = metadata.getValue(44);
                            break;
                        case 30:
                            metadata_ = metadata.getValue(45);
                            break;
                        default:
                            metadata_ = metadata.getValue(-1);
                            break;
                    }
                }
                synchronized (cachedMediaFile) {
                    cachedMediaFile.metadataValues[i] = metadata_;
                }
            }
        } else {
            metadata_ = null;
        }
        if (metadata_ == null) {
            return null;
        }
        return isTrim ? metadata_.trim() : metadata_;
    }


    /**
     * Prefers the stored JSON string and serializes artists_ with Gson only when that string is
     * empty. An empty list gives an empty string. setArtists clears the string before calling
     * this, so that the new list gets serialized.
     */
    public String getArtistsJson() {
        if (!TextUtils.isEmpty(artists)) {
            return artists;
        }
        if (artists_.isEmpty()) {
            return "";
        }
        return GsonHolder.gson.toJson(artists_);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSourceName() {
        return sourceName == null ? "" : sourceName;
    }

    /**
     * Parses the JSON into artists_ only when the list is null or empty and JSON exists. Otherwise
     * it returns the current list, which can be null for an item made by the default constructor
     * without JSON. A NullPointerException while parsing is reported together with debugTag, and
     * the old list is returned.
     */
    public List<Artists> getArtists() {
        try {
            if (artists_ == null || artists_.isEmpty()) {
                if (artists != null) {
                    artists_ = MediaWrapperUtils.parseArtists(artists);
                    debugTag = "getArtists.json2Artists";
                }
            }
        } catch (NullPointerException e) {
            SystemUtils.reportCatchError(debugTag, e);
        }
        return artists_;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getNullDescription() {
        return null;
    }

    /**
     * 1:noNoMedia</br>2:isHidden
     */
    public int getSpecialAuthorizeType() {
        return specialAuthorizeType;
    }


    /**
     * @see #isCacheableVideo
     */
    public int getCacheState() {
        return cacheState;

    }

    /**
     * True only for videos whose cacheState is 1 or 2.
     */
    public final boolean isCacheableVideo() {
        return isVideo() && (2 == cacheState || 1 == cacheState);
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Android 11 及以上未加锁时优先用 ContentUri，其次是流地址，最后是文件 uri
     */
    public Uri getPlayableUri() {
        // getContentUri is called partly to cache contentUri, and its result only counts when
        // AppHelper2.isContentUri accepts it. Locked items skip both the content uri and the
        // stream url and play from getOrLoadUri. For example, an unlocked item below Android 11
        // that has streamUrl set plays that url.
        Uri uri1 = null;
        boolean isLongerThanR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        boolean playUri = isLongerThanR && !isLocked();
        if (playUri) {
            contentUri = getContentUri();
            if (contentUri != null && AppHelper2.isContentUri(contentUri)) {
                uri1 = getContentUri();
            }
        }
        if (uri1 == null && streamUrl != null && !isLocked()) {
            uri1 = Uri.parse(streamUrl);
        }
        if (uri1 == null) {
            uri1 = getOrLoadUri();
        }
        return uri1;

    }

    public long getPlaybackPosition() {
        return playbackPosition;
    }

    public final ErrorHandler getPositionCache() {
        // The holder is looked up by hashCode, so once the loaded uri changes, a different holder
        // is returned.
        return StateHolderRegistry.getCounter(hashCode()).timeLiveData;
    }

    /**
     * 封面地址，没有时使用专辑封面
     */
    public String getDisplayCover() {
        return !TextUtils.isEmpty(coverUrl) ? coverUrl : album.getCoverUrl();
    }

    /**
     * The title is chosen in the order matched title, alias, title, base name, so the result is
     * never null.
     */
    public String getTitle() {
        if (!TextUtils.isEmpty(matchedTitle)) {
            return matchedTitle;
        } else if (!TextUtils.isEmpty(alias)) {
            return alias;
        } else if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            return getBaseName();
        }
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Follows the same order as getTitle but ends in an empty string instead of the file base
     * name.
     */
    public String getTitleOrEmpty() {
        if (!TextUtils.isEmpty(matchedTitle)) {
            return matchedTitle;
        } else if (!TextUtils.isEmpty(alias)) {
            return alias;
        } else if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            return "";
        }
    }

    public int getDefaultCount() {
        return 0;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    /**
     * 将标题中的特殊符号替换为“-”
     */
    public String getSafeFileName() {
        // Each listed ASCII or full-width punctuation character becomes a hyphen, and then the
        // result is trimmed. For example, the title "a/b: c?" gives "a-b- c-". getTitle never
        // returns null, so the other branch only sees an empty title.
        String title = getTitle();
        if (!TextUtils.isEmpty(title)) {
            String regEx = "[\\\\`~!@#$%^\uFF0F&*+=|{}':;,<>/?！￥…—‘；：”“’。，、？\"]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(title);
            return m.replaceAll("-").trim();
        }
        return title;

    }


    public int getMediaType() {
        return mediaType;
    }

    /**
     * Converts rawUri with SystemUtils.toUri once and keeps the result in uri. A null result is
     * reported on every call but not stored, so later calls try again.
     */
    public Uri getOrLoadUri() {
        if (uri == null) {
            if (!TextUtils.isEmpty(rawUri)) {
                uri = SystemUtils.toUri(rawUri);
            }
        }
        if (uri == null) {
            SystemUtils.reportErrorWithSource(new IllegalStateException("mediaWrapper lost uri:" + getRawUri()), "scan");
        }
        return uri;
    }

    public String getDownloadPath() {
        // Fills the shared AppUtils3.filesDirPath on first use. isExtracted reads the same field
        // and returns false while it is still empty. For the title "Song" the result is the files
        // directory followed by "/download/Song".
        if (TextUtils.isEmpty(AppUtils3.filesDirPath)) {
            AppUtils3.filesDirPath = LarkPlayerApplication.instance.getFilesDir().getPath();
        }
        String path = AppUtils3.filesDirPath + "/download/";
        return path + getSafeFileName();
    }

    /** The path of the media's uri, or null without one. */
    public String getFilePath() {
        Uri uri = getOrLoadUri();
        return uri != null ? uri.getPath() : null;
    }

    /** A media streamed from the web: its raw uri is an http(s) address. */
    public boolean isOnline() {
        return rawUri != null && (rawUri.startsWith("http://") || rawUri.startsWith("https://"));
    }

    /** A media that plays without the media permission: streamed, or in the app's own download folder. */
    public final boolean isExcludedFromPermissionCheck() {
        return isOnline() || isExtracted();
    }

    /** A media that the app saved into its own download folder. */
    public boolean isExtracted() {
        // Needs both a uri path and a filled AppUtils3.filesDirPath. The path must start with the
        // same download folder that getDownloadPath builds.
        String path = getFilePath();
        return path != null && !TextUtils.isEmpty(AppUtils3.filesDirPath)
                && path.startsWith(AppUtils3.filesDirPath + "/download/");
    }

    /** A media with a uri that the player can open. */
    public boolean isPlayable() {
        return getPlayableUri() != null;
    }

    public String getReportMeta() {
        return reportMeta;
    }

    /** The cover address; the same as coverUrl. */
    public String getCover() {
        return coverUrl;
    }

    public void setCover(String cover) {
        coverUrl = cover;
    }

    public String getNullExtra() {
        return null;
    }

    public String getLyrics() {
        return lyric;
    }

    /**
     * Example: "2048,99" gives {2048, 99}. A snapshot with one or three comma parts, or with a
     * part that is not a number, gives null, and a parse failure is also reported.
     */
    public long[] parseFileSnapshot() {

        if (fileSnapshot == null) {
            return null;

        }
        final String[] fileSizeAndModifyTime = fileSnapshot.split(",");
        if (fileSizeAndModifyTime.length != 2) {
            return null;
        }

        long fileSize;
        long fileModifyTime;
        try {
            fileSize = Long.parseLong(fileSizeAndModifyTime[0]);
            fileModifyTime = Long.parseLong(fileSizeAndModifyTime[1]);
        } catch (NumberFormatException e) {
            SystemUtils.reportCatchError("getValidationCheckFileSnapshot", e);
            return null;
        }
        return new long[]{fileSize, fileModifyTime};
    }

    public long getFavoriteDate() {
        return favoriteDate;
    }

    /**
     * 格式: fileSize,modifyTime
     */
    public String getFileSnapshot() {
        return fileSnapshot;
    }

    public String getFileName() {
        // The name is taken from the last segment of the uri path once and then cached. While
        // there is no uri it stays null, and each call goes through getOrLoadUri's report again.
        if (fileName == null && getOrLoadUri() != null) {
            fileName = AppHelper2.getLastPathSegment(getOrLoadUri().getPath());
        }

        return fileName;
    }

    public int getQueueIndex() {
        return queueIndex;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    public String getDisplayTitle() {

        // An edited item shows its title, which may be null. All other items show the base
        // name.
        return isEdited() ? title : getBaseName();


    }

    /**
     * Example: "song.mp3" gives "song" and "a.b.c" gives "a.b". A name whose only dot is its first
     * character is returned whole.
     */
    public String getNameWithoutExtension() {
        String fileName = getFileName();
        if (fileName == null) {
            return "";
        }

        int extensionIndex = fileName.lastIndexOf(".");
        if (extensionIndex <= 0) {
            return fileName;
        }

        return fileName.substring(0, extensionIndex);
    }

    public final boolean hasFlag(int flag) {
        // True when any bit of flag is set, not only when all of them are.
        return (flags & flag) != 0;
    }

    public String getBaseName() {
        // Search results from "web_search" use only the stored fileName and do not derive one from
        // the uri.
        CharSequence displayName = "web_search".equals(getSourceName()) ? fileName : getFileName();
        if (displayName == null) {
            return "";
        }
        // For a locked name such as "clip_abclock.mp4", the parts "clip" and ".mp4" are joined.
        // When nothing follows "lock", "clip" is returned as it is.
        if (lockStatus == 1) {
            if (displayName.toString().contains("lock")) {
                // The underscore must come after the first character. When it is at index 0 or
                // missing, the lock handling is skipped and only the extension is removed.
                int index = displayName.toString().lastIndexOf('_');
                if (index > 0) {
                    CharSequence displayName0 = displayName.toString().substring(0, index);
                    CharSequence displayName1 = displayName.toString().substring(displayName.toString().lastIndexOf("lock") + 4);
                    if (!TextUtils.isEmpty(displayName1)) {
                        displayName0 = displayName0 + "" + displayName1;
                    }
                    if (!TextUtils.isEmpty(displayName0)) {
                        return displayName0 + "";
                    }

                }
            }
        }
        // Example: "clip.mp4" gives "clip". A name whose only dot comes first is returned
        // unchanged.
        int extensionIndex = displayName.toString().lastIndexOf(".");
        if (extensionIndex <= 0) {
            return displayName.toString();
        }

        return displayName.toString().substring(0, extensionIndex);
    }

    public boolean isSearchResult() {
        return type == 2;
    }

    public long getFileSize() {
        return fileSize;
    }

    public final boolean isAudio() {
        return getMediaType() == 1;
    }

    public int getAccessLevel() {

        // Returns 3 for locked items and 0 for all others.
        return isLocked() ? 3 : 0;
    }

    public boolean isEdited() {
        return isEdited;
    }

    /** Marks the media as asked to play now. */
    public final void onPlayRequested() {
        lastPlayed = System.currentTimeMillis();
    }

    public long getLastPlayed() {
        return lastPlayed;
    }

    public boolean isLocalMedia() {
        return type == 1;
    }

    /**
     * Example: "ROCK" becomes "Rock", lowercased in the default locale. A category of one
     * character is returned as it is.
     */
    public String getFormattedCategory() {
        if (category == null) {
            return null;
        }
        String formattedCategory;
        if (category.length() > 1) {
            formattedCategory = Character.toUpperCase(category.charAt(0)) +
                    category.substring(1).toLowerCase(Locale.getDefault());
        } else {
            formattedCategory = category;
        }

        return formattedCategory;
    }

    public int getType() {
        return type;
    }


    public boolean isLocked() {
        return lockStatus == 1;
    }

    /** Media in the safe box are the locked ones. */
    public final boolean isSafeBoxMedia() {
        return isLocked();
    }

    /** The widget shows the playing media unless it is kept in the safe box. */
    public final boolean canShowInWidget() {
        return !isSafeBoxMedia();
    }

    public long getLastAccess() {
        return lastAccess;
    }

    /**
     * A null sourceType, as left by the default constructor, counts as known, because
     * TextUtils.equals returns false against both literals. updateFoldKey then keeps such items
     * out of grouping.
     */
    public final boolean isFromKnownSource() {
        return !TextUtils.equals(sourceType, "not_social_media")
                && !TextUtils.equals(sourceType, "unknown");
    }

    @Override
    public final Map asMap() {
        return new MediaWrapperMap(this);
    }

    public final void addFlag(int flag) {
        // Sets the bits of flag and keeps the existing ones.
        flags = flag | flags;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes fields positionally, so CREATOR must read them back in this order and with these
        // types. Only the fields listed here cross the parcel: lockStatus, onlineId, streamUrl and
        // mediaStoreId, among others, are not written.
        dest.writeString(displayName);
        dest.writeString(title);
        dest.writeString(alias);
        dest.writeString(artistName);
        dest.writeList(artists_);
        dest.writeString(category);
        dest.writeParcelable(album, flags);
        dest.writeString(coverUrl);
        dest.writeInt(trackNumber);
        dest.writeString(durationText);
        dest.writeString(rawUri);
        // getOrLoadUri may report a missing uri here, and a null is written in that case.
        dest.writeParcelable(getOrLoadUri(), flags);
        dest.writeString(fileName);
        dest.writeLong(playbackPosition);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        dest.writeInt(mediaType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(this.flags);
        dest.writeLong(dateAdded);
        dest.writeLong(lastModified);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeLong(favoriteDate);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeString(thumbnailUrl);
        dest.writeString(subtitle);
        dest.writeString(sourceName);
        dest.writeString(coverPath);
        dest.writeString(genre);
        dest.writeString(lyricsPath);
        dest.writeByte((byte) (isEdited ? 1 : 0));
        dest.writeString(albumName);
        // Writing can derive uriString from the content uri and cache it as a side effect.
        dest.writeString(getOrResolveUriString());
        dest.writeLong(fileSize);
        dest.writeString(parentPath);
        dest.writeInt(playbackFlags);
        dest.writeString(matchedTitle);
        dest.writeInt(type);
        dest.writeString(lyric);
        dest.writeInt(scanStatus);
        dest.writeString(fileSnapshot);
        dest.writeInt(queueIndex);
        dest.writeInt(cacheState);

    }

    public String getLyricsPath() {
        // An empty path is returned as null, so callers only need to test for null.
        if (!TextUtils.isEmpty(lyricsPath)) {
            return lyricsPath;
        } else {
            return null;
        }
    }


    /**
     * Blank names are dropped. When no artist remains, artistName is used unless
     * MediaWrapperUtils treats it as unknown, and the result can be null.
     */
    public String getJoinedArtistNames() {
        // Example: artists named "A", " " and "B" give "A, B".
        Iterable<Artists> artists = getArtists();
        List<String> list = null;
        if (artists != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (Artists artist : artists) {
                String artistName = artist.getArtistName();
                if (artistName == null || artistName.trim().isEmpty()) {
                    artistName = null;
                }
                if (artistName != null) {
                    arrayList.add(artistName);
                }
            }
            list = arrayList;
        }
        String artistText = null;
        if (list != null && !list.isEmpty()) {
            artistText = TextUtils.join(", ", list);
        } else {
            String artistName = getArtistName();
            if (artistName == null || !MediaWrapperUtils.isUnknownName(artistName)) {
                String artistName1 = getArtistName();
                if (artistName1 != null && !artistName1.trim().isEmpty()) {
                    artistText = getArtistName();
                }
            }
        }
        return artistText;
    }

    public String getGenre() {
        return genre;
    }

    /**
     * 将播放相关信息封装为json
     */
    public final String toJsonString() {
        // file_url is the uri from getOrLoadUri, while content_uri is whatever getPlayableUri
        // picks, so the two differ when a content or stream uri wins. Any failure is reported, and
        // the fields already put are still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("file_url", getPlayableUriString());
            Uri playUri = getPlayableUri();
            if (playUri != null) {
                jsonObject.put("content_uri", playUri.toString());

            }
            jsonObject.put("file_size", getFileSize());
            jsonObject.put("duration", getDuration());
            jsonObject.put("name", getTitle());
            jsonObject.put("width", getWidth());
            jsonObject.put("height", getHeight());
            jsonObject.put("lockStatus", lockStatus);
            jsonObject.put("specialAuthorizeType", specialAuthorizeType);
            jsonObject.put("isFromThirdPartySharing", fromThirdParty);
            jsonObject.put("playErrorStatus", playErrorStatus);


        } catch (Throwable e) {
            SystemUtils.reportCaughtException(e);
        }
        return jsonObject.toString();
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getFileNameValue() {
        return fileName;
    }


    @Override
    public final String toString() {
        // Shows only the raw title field, not the fallback chain of getTitle.
        final StringBuilder sb = new StringBuilder("MediaWrapper{");
        sb.append("mTitle='").append(title).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getParentPath() {
        // Derives the parent folder from the uri path and caches it. An empty cached value is
        // derived again on each call. When none can be derived the result is an empty string,
        // never null, and the gap is reported only if a uri exists.
        if (TextUtils.isEmpty(parentPath) && getOrLoadUri() != null) {
            parentPath = AppUtils3.getParentPath(getOrLoadUri().getPath());
        }
        String path = parentPath;
        if (path == null) {
            if (getOrLoadUri() != null) {
                SystemUtils.reportErrorWithKey("MediaWrapper getParentFilePath == null", "scan",
                        new NullPointerException("parent path == null, file path:" + getOrLoadUri().getPath()));
            }
            path = "";
        }
        return path;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getDurationText() {
        // Formatted once and cached. setDuration replaces the cached text when the duration
        // changes.
        if (durationText == null) {
            durationText = SystemUtils.formatDuration(duration);
        }
        return durationText;
    }

    public final boolean isValidScanStatus() {
        return scanStatus == 0 ||
                scanStatus == 1 ||
                scanStatus == 3;
    }

    public Album getAlbum2() {
        return album;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    /**
     * null clears the current list in place and drops the JSON. Otherwise the caller's list itself
     * is kept, so later changes to it show here. The JSON is cleared first so that getArtistsJson
     * serializes the new list instead of returning the old string.
     */
    public final void setArtists(List<Artists> artists) {
        if (artists == null) {
            artists_.clear();
            this.artists = null;
            debugTag = "setArtists.clear";
        } else {
            artists_ = artists;
            this.artists = null;
            this.artists = getArtistsJson();
            debugTag = "setArtists";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // When both file names are known and differ, the items are unequal. Otherwise both raw
        // uris decide when present, then matching uri strings, then the loaded uris. If only one
        // side has its uri loaded, that side's raw string is turned into a file uri first.
        boolean result = false;
        if (obj instanceof MediaWrapper) {
            MediaWrapper other = (MediaWrapper) obj;
            if (getFileNameValue() != null && other.getFileNameValue() != null) {
                if (!getFileNameValue().equals(other.getFileNameValue())) {
                    return false;
                }
            }
            // getRawUri copies uri into rawUri when rawUri is null, so comparing also fills that
            // field on both items.
            if (getRawUri() != null && other.getRawUri() != null) {
                result = getRawUri().equals(other.getRawUri());
            } else if (getUriString() != null && other.getUriString() != null
                    && getUriString().equals(other.getUriString())) {
                result = true;
            } else if (getRawUri() == null && other.getRawUri() == null) {
                if (uri != null && other.uri != null) {
                    result = uri.equals(other.uri);
                }
            } else if (getRawUri() != null) {
                if (other.uri != null) {
                    if (uri != null) {
                        result = uri.equals(other.uri);
                    } else {
                        if (fileUri == null) {
                            // Treats the raw string as a file path and caches the built uri in
                            // fileUri for later comparisons.
                            fileUri = Uri.fromFile(new File(getRawUri()));
                        }
                        result = fileUri.equals(other.uri);
                    }
                }
            } else {
                if (uri != null) {
                    if (other.uri != null) {
                        result = uri.equals(other.uri);
                    } else {
                        if (other.fileUri == null) {
                            other.fileUri = Uri.fromFile(new File(other.getRawUri()));
                        }
                        result = other.fileUri.equals(uri);
                    }
                }
            }
        }

        return result;
    }

    public String getSubtitle() {

        return subtitle;
    }

    @Override
    public final int hashCode() {
        // Based on the loaded uri, so items with the same uri share the holders in
        // StateHolderRegistry. Without a uri it falls back to the identity hash.
        return getOrLoadUri() == null ? super.hashCode() : getOrLoadUri().hashCode();
    }

    public long getDuration() {
        return duration;
    }

    public String getAlbumAction() {
        return album.getAction();
    }

    public int getLibraryType() {
        return libraryType;
    }

    public final void setPlayErrorStatus(int status) {
        // Only a change is pushed to StateHolderRegistry under this item's hashCode, but the field
        // is written in every case.
        if (playErrorStatus != status) {
            StateHolderRegistry.updateState(hashCode(), status);
        }
        playErrorStatus = status;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public int getPlaybackFlags() {
        return playbackFlags;
    }

    public String getMatchedTitle() {
        return matchedTitle;
    }

    public String getAlbumDisplay() {
        // Prefers the Album object's name when it is not blank. Otherwise it uses albumName,
        // unless MediaWrapperUtils treats that name as unknown. Blank or unknown names give null.
        String action = null;
        Album album = getAlbum2();
        if (album != null) {
            String name = album.getAlbumName();
            if (name != null && !name.trim().isEmpty()) {
                Album album1 = getAlbum2();
                if (album1 != null) {
                    action = album1.getAlbumName();
                }
                return action;
            }
        }
        String albumName = getAlbumName();
        if (albumName == null || !MediaWrapperUtils.isUnknownName(albumName)) {
            String albumName1 = getAlbumName();
            if (albumName1 != null && !albumName1.trim().isEmpty()) {
                action = getAlbumName();
            }
        }
        return action;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getPreferredName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        return thumbnailUrl;
    }

    public final void markAsNew() {

        isNew = true;
    }

    /** Set when the tags were not read in full, so that a later pass reads them again. */
    public boolean metadataIncomplete;

    public final void markMetadataIncomplete() {
        metadataIncomplete = true;
    }

    /** The fill writes title and parent path straight to the fields, so the fold key follows here. */
    public final void onMetadataFilled() {
        updateFoldKey();
    }

    public final void setLibraryType(int libraryType) {
        this.libraryType = libraryType;
    }

    public String getNullParentPath() {
        return null;
    }

    public final boolean isVideo() {
        return getMediaType() == 0;
    }

    public boolean hasSpecialAuthorizeType() {
        return specialAuthorizeType != 0;
    }

    public void updateSpecialAuthorizeType() {
        // Runs only for videos that have no type yet, so a type once set is never computed again.
        // When neither check holds, the type stays 0 and is tested again on the next call.
        if (!isVideo() || hasSpecialAuthorizeType()) {
            return;
        }
        String parentPath = getParentPath();
        if (TextUtils.isEmpty(parentPath)) {
            return;
        }
        // The hasNoMediaFile check is made first, so it wins over isHiddenName when both hold.
        if (AppUtils3.hasNoMediaFile(parentPath)) {
            specialAuthorizeType = 1;
        } else if (AppUtils3.isHiddenName(parentPath)) {
            specialAuthorizeType = 2;
        }

    }

    /**
     * 根据标题或地址的扩展名推断媒体类型
     */
    public final void resolveMediaType() {
        if (mediaType != -1) {
            return;
        }
        int extensionIndex = title != null ? title.lastIndexOf(".") : -1;
        String extension;
        if (extensionIndex != -1) {
            extension = title.substring(extensionIndex).toLowerCase(Locale.ENGLISH);
        } else {
            String location = getOrLoadUri().toString();
            int queryIndex = location.indexOf('?');
            String path = queryIndex == -1 ? location : location.substring(0, queryIndex);
            int pathExtensionIndex = path.lastIndexOf(".");
            if (pathExtensionIndex != -1) {
                extension = path.substring(pathExtensionIndex).toLowerCase(Locale.ENGLISH);
            } else {
                extension = null;
            }
        }
        if (!TextUtils.isEmpty(extension)) {
            if (FormatRegistry.videoExtensions.contains(extension)) {
                mediaType = 0;
            } else if (FormatRegistry.audioExtensions.contains(extension)) {
                mediaType = 1;
            } else if (FormatRegistry.playlistExtensions.contains(extension)) {
                mediaType = 5;
            }
        }
    }

    public String getArtistDisplay() {
        return getJoinedArtistNames();
    }

    public String getArtistName() {
        return artistName;
    }

    /** dateAdded holds the file's modification time: it is stored as the last_modified column. */
    public final void setDateModified(long dateModified) {
        dateAdded = dateModified;
    }

    public final void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setSize(long size) {
        fileSize = size;
    }

    public final void setArtist(String artist) {
        artistName = artist;
    }

    public final void setAlbum(String album) {
        albumName = album;
    }

    public final void setUriString(String str, boolean z) {
        // When z is true, contentUri is cleared and rebuilt at once from the new string. When z is
        // false, a cached contentUri keeps its old value.
        uriString = str;
        if (z) {
            contentUri = null;
            getContentUri();
        }
    }

    /**
     * Creates a shallow copy of this MediaWrapper
     *
     * @return A new MediaWrapper object
     */
    @Override
    public final Object clone() {
        // Shallow copy: the lists, album and uris are shared with the original. The catch cannot
        // trigger while the class implements Cloneable.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getAlbumName() {
        return albumName;
    }

    public final void setPlaybackPosition(long j) {
        // The position is stored first. The holder from getPositionCache is then updated only when
        // it holds a different value: with setValue on the main thread, with postValue on other
        // threads, and followed by SystemUtils.notifyChanged.
        if (playbackPosition != j) {
            playbackPosition = j;
            ErrorHandler positionHolder = getPositionCache();
            Long current = (Long) positionHolder.getValue();
            if (current == null || current.longValue() != j) {
                if (StateHolderRegistry.isMainThread()) {
                    positionHolder.setValue(j);
                } else {
                    positionHolder.postValue(j);
                }
                SystemUtils.notifyChanged();
            }
        }
        playbackPosition = j;
    }

    public int getPosition() {
        return position;
    }

    /** The media's uri, loaded from its location when needed. */
    public Uri getUri() {
        return getOrLoadUri();
    }

    /** The location the media was created from. */
    public String getLocation() {
        return getRawUri();
    }

    public long getLength() {
        return getDuration();
    }

    public final void setLength(long length) {
        setDuration(length);
    }

    public final void setTime(long time) {
        setPlaybackPosition(time);
    }

    public String getArtist() {
        return getArtistName();
    }

    public String getAlbum() {
        return getAlbumName();
    }

    public String getAlbumArtist() {
        return albumArtist;
    }

    /** The media's id in the library: its playable uri, the key that playlists and the database hold it by. */
    public String getId() {
        // Uses getOrLoadUri, so the content and stream choices of getPlayableUri do not change the
        // id.
        return getPlayableUriString();
    }

    /** The id of an online media (stored as online_id); local media have none. */
    public String getMediaId() {
        // An item built from a push may carry only musicId, which serves as the fallback here.
        return onlineId != null ? onlineId : musicId;
    }

    public String getRawUri() {
        // Fills rawUri from the loaded uri when it is missing, so later calls and equals see a raw
        // string.
        if (rawUri == null && uri != null) {
            rawUri = uri.toString();
        }
        return rawUri;
    }

    public final boolean isFoldDisabled() {
        return foldDisabled;
    }

    /**
     * Groups items by parent folder plus the first six characters of the lowercased display title,
     * after a leading "the" is removed. For example, the parent "/m/a" and the title "The Holiday
     * 2" give "holiday 2" and the key "/m/a_holida". Any title starting with "the", such as
     * "theme", loses those letters too.
     */
    public final void updateFoldKey() {
        // 来自社交媒体的不参与折叠
        if (isFromKnownSource()) {
            foldKey = "ignore_fold_key";
            return;
        }
        String key = "ignore_fold_key";
        String parentPath = getParentPath();
        String displayTitle = getDisplayTitle();
        if (parentPath != null && parentPath.length() != 0 && displayTitle != null && displayTitle.length() != 0) {
            // Folders that AppUtils3.isWhatsAppPath accepts share one key. Download folders that
            // match the pattern, and titles shorter than six characters after trimming, keep
            // "ignore_fold_key".
            if (AppUtils3.isWhatsAppPath(parentPath, false)) {
                key = "whatsapp_fold_key";
            } else if (!TextUtils.isEmpty(parentPath)
                    && !parentPath.matches(".*/download/AlvaTix Video|.*/download/AlvaTix Video/.*")) {
                String lowerTitle = displayTitle.trim().toLowerCase(Locale.ROOT);
                String titleKey = (lowerTitle.startsWith("the") ? lowerTitle.substring(3) : lowerTitle).trim();
                if (titleKey.length() >= 6) {
                    key = parentPath + "_" + titleKey.substring(0, 6);
                }
            }
        }
        foldKey = key;
    }

    /**
     * Derives the string from getContentUri once and caches it. While no content uri exists it
     * stays null and is derived again on later calls.
     */
    public String getOrResolveUriString() {
        if (uriString == null) {
            Uri uri = getContentUri();
            if (uri != null) {
                uriString = uri.toString();
            }
        }
        return uriString;
    }

    public String getUriString() {
        return uriString;
    }

    /**
     * Uses the opposite order to getDisplayCover: the album cover first, then coverUrl.
     */
    public String getCoverImage() {
        String coverUrl = album.getCoverUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            return coverUrl;
        }
        return getCoverUrl();
    }

    public Uri getContentUri() {
        // Tries the parsed uriString first, then a MediaStore uri built from mediaStoreId, then
        // the plain uri. For example, id 42 with mediaType 1 gives the audio uri ending in "/42",
        // and any other type gives a video uri. A null result is not cached, so later calls try
        // again.
        if (contentUri == null) {
            if (uriString != null) {
                contentUri = Uri.parse(uriString);
            } else {
                if (mediaStoreId != -1) {
                    contentUri = mediaType == 1 ?
                            ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaStoreId) :
                            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaStoreId);
                } else {
                    // A media made from its uri alone (a file that the scan reports) is read through that uri.
                    contentUri = uri;
                }
            }
        }
        return contentUri;
    }

    public final void setDuration(long j) {
        // Only a changed value refreshes durationText and updates the holder, in the same way as
        // setPlaybackPosition. duration itself is written in every case.
        if (duration != j) {
            durationText = SystemUtils.formatDuration(j);
            ErrorHandler durationHolder = StateHolderRegistry.getCounter(hashCode()).durationLiveData;
            Long current = (Long) durationHolder.getValue();
            if (current == null || current.longValue() != j) {
                if (StateHolderRegistry.isMainThread()) {
                    durationHolder.setValue(j);
                } else {
                    durationHolder.postValue(j);
                }
                SystemUtils.notifyChanged();
            }
        }
        duration = j;
    }

    public String getPlayableUriString() {
        // Returns the string of the uri from getOrLoadUri, and the content and stream choices of
        // getPlayableUri do not apply.
        Uri playableUri = getOrLoadUri();
        return playableUri == null ? null : playableUri.toString();
    }

    public final void removeFlag(int flag) {
        // Clears only the bits of flag and keeps all the others.
        flags = (~flag) & flags;
    }

    public final void setTitle(String title) {
        // A changed title goes to the title holder, as an empty string when it is null.
        // updateFoldKey then runs because the display title, and with it the key, can change.
        if (!TextUtils.equals(this.title, title)) {
            this.title = title;
            ErrorHandler titleHolder = StateHolderRegistry.getCounter(hashCode()).titleLiveData;
            if (!Intrinsics.areEqual(titleHolder.getValue(), title)) {
                String value = title != null ? title : "";
                if (StateHolderRegistry.isMainThread()) {
                    titleHolder.setValue(value);
                } else {
                    titleHolder.postValue(value);
                }
                SystemUtils.notifyChanged();
            }
            updateFoldKey();
        }
        this.title = title;
    }


}
