/*
 * Reads audio and video rows from the Android media store and turns each into a MediaWrapper,
 * collected in a MediaMap keyed by the wrapper's URI string after Checks.decodeUrlToLowerCase.
 * Each scan method queries the content resolver and first records column positions in this
 * instance's index fields through the matching load method. It then walks the cursor and asks
 * parseMediaWrapper to build and vet one row at a time using those positions. Because the indices
 * are shared instance state, parseMediaWrapper must only run after the load method for the same
 * kind has read its cursor. Rows arrive newest first by date_modified.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;

import java.io.File;

public final class MediaStoreScanner {

    /**
     * A single shared scanner, created lazily in synchronized mode through the service factory's
     * provider.
     */
    public static final LazyHolder instance = LazyFactory2.lazy(LazyMode.SYNCHRONIZED, ServiceFactory.helperProvider::invoke);

    /**
     * Columns requested for audio queries. The loader looks each one up by name, so reordering
     * this list needs no change to the parsing code.
     */
    public final String[] audioProjection = {
            "_data",
            "_id",
            "title",
            "album",
            "artist",
            "duration",
            "_size",
            "date_modified"
    };

    /**
     * Video adds resolution, height and width to the audio columns; those three feed the width and
     * height fallback in parseMediaWrapper.
     */
    public final String[] videoProjection = {
            "_data",
            "_id",
            "title",
            "album",
            "artist",
            "duration",
            "_size",
            "date_modified",
            "resolution",
            "height",
            "width"
    };

    /**
     * Cursor positions of the audio columns, -1 until loadAudioColumnIndices runs; getColumnIndex
     * also gives -1 for a column the cursor lacks.
     */
    public int audioDataIndex = -1;
    public int audioIdIndex = -1;
    public int audioTitleIndex = -1;
    public int audioAlbumIndex = -1;
    public int audioArtistIndex = -1;
    public int audioDurationIndex = -1;
    public int audioSizeIndex = -1;
    public int audioDateModifiedIndex = -1;

    /**
     * Cursor positions of the video columns, with the same -1 start and meaning as the audio ones.
     */
    public int videoDataIndex = -1;
    public int videoIdIndex = -1;
    public int videoTitleIndex = -1;
    public int videoAlbumIndex = -1;
    public int videoArtistIndex = -1;
    public int videoDurationIndex = -1;
    public int videoSizeIndex = -1;
    public int videoDateModifiedIndex = -1;
    public int videoHeightIndex = -1;
    public int videoWidthIndex = -1;
    public int videoResolutionIndex = -1;

    /**
     * A null cursor returns early and leaves the earlier indices unchanged, so scanAudio can call
     * this before it checks the cursor for null.
     */
    public final void loadAudioColumnIndices(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        audioDataIndex = cursor.getColumnIndex("_data");
        audioIdIndex = cursor.getColumnIndex("_id");
        audioDateModifiedIndex = cursor.getColumnIndex("date_modified");
        audioTitleIndex = cursor.getColumnIndex("title");
        audioAlbumIndex = cursor.getColumnIndex("album");
        audioArtistIndex = cursor.getColumnIndex("artist");
        audioDurationIndex = cursor.getColumnIndex("duration");
        audioSizeIndex = cursor.getColumnIndex("_size");
    }

    /**
     * Same as the audio loader, plus the resolution, height and width columns; a null cursor
     * changes nothing.
     */
    public final void loadVideoColumnIndices(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        videoDataIndex = cursor.getColumnIndex("_data");
        videoIdIndex = cursor.getColumnIndex("_id");
        videoDateModifiedIndex = cursor.getColumnIndex("date_modified");
        videoTitleIndex = cursor.getColumnIndex("title");
        videoAlbumIndex = cursor.getColumnIndex("album");
        videoArtistIndex = cursor.getColumnIndex("artist");
        videoDurationIndex = cursor.getColumnIndex("duration");
        videoSizeIndex = cursor.getColumnIndex("_size");
        videoResolutionIndex = cursor.getColumnIndex("resolution");
        videoHeightIndex = cursor.getColumnIndex("height");
        videoWidthIndex = cursor.getColumnIndex("width");
    }

    /**
     * Builds a wrapper for the cursor's current row. i picks the kind: 0 is video, 1 is audio, and
     * any other value ends in null because its path is empty. A row passes only if its path is
     * non-empty, has an allowed format, was turned into a File and is accepted by
     * MediaFileFilter3. When z is true the file need not exist and mediaMap is not consulted. Any
     * exception is reported under the kind's tag.
     */
    public final MediaWrapper parseMediaWrapper(int i, Cursor cursor, boolean z, MediaMap mediaMap) {
        String path;
        File f;
        long size;
        // Declared outside the try so that the catch block can return whatever was built before a
        // failure.
        MediaWrapper createMediaWrapper = null;
        try {
            f = null;
            if (i == 0) {
                // An empty data path ends the row at once, before any other column is read.
                path = CursorUtils.safeGetString(cursor, videoDataIndex);
                if (TextUtils.isEmpty(path)) {
                    return null;
                } else {
                    long uniqueId = CursorUtils.safeGetLong(cursor, videoIdIndex);
                    // date_modified is stored in seconds
                    long dateAdded = CursorUtils.safeGetLong(cursor, videoDateModifiedIndex) * 1000;
                    String title = CursorUtils.safeGetString(cursor, videoTitleIndex);
                    String album = CursorUtils.safeGetString(cursor, videoAlbumIndex);
                    String artist = CursorUtils.safeGetString(cursor, videoArtistIndex);
                    long duration = CursorUtils.safeGetLong(cursor, videoDurationIndex);
                    int width = CursorUtils.safeGetInt(cursor, videoWidthIndex);
                    int height = CursorUtils.safeGetInt(cursor, videoHeightIndex);
                    // When either stored dimension is zero or negative, both are taken from the
                    // parsed resolution text if it parses, else the stored values are kept. For
                    // example, width 0 with height 720 replaces both with the parsed pair.
                    if (width <= 0 || height <= 0) {
                        Pair2 pair = ResolutionParser.parseResolution(CursorUtils.safeGetString(cursor, videoResolutionIndex));
                        if (pair != null) {
                            width = ((Number) pair.first).intValue();
                            height = ((Number) pair.second).intValue();
                        }
                    }
                    int resolutionWidth = width;
                    int resolutionHeight = height;
                    size = CursorUtils.safeGetLong(cursor, videoSizeIndex);
                    // Only a positive duration builds a full local video and sets f. For zero or a
                    // negative duration a bare wrapper is still built, but f stays null, so the f
                    // == null test below rejects the row.
                    if (duration > 0) {
                        String parentPath = AppUtils3.getParentPath(path);
                        f = new File(path);
                        Uri fromFile = Uri.fromFile(f);
                        createMediaWrapper = MediaWrapperUtils.createLocalVideo(
                                fromFile,
                                title,
                                album,
                                artist,
                                duration,
                                dateAdded,
                                resolutionWidth,
                                resolutionHeight,
                                uniqueId,
                                size,
                                parentPath
                        );
                    } else {
                        createMediaWrapper = MediaWrapperUtils.createMediaWrapper(new CachedMediaFile(SystemUtils.toFileUriOrEmpty(path)), null, false);
                    }
                    if (TextUtils.isEmpty(path)) {
                        return null;
                    } else if (!CustomFolders.isAllowedFormat(path)) {
                        return null;
                    } else if (f == null) {
                        return null;
                    } else if (!LazyFactory2.acceptFile(new MediaFileFilter3(), f)) {
                        return null;
                    } else if (z) {
                        return createMediaWrapper;
                    } else {
                        if (!f.exists()) {
                            return null;
                        }
                        // The row is kept only when containsMedia reports false for the file URI
                        // string against mediaMap, which scanAudio and scanVideo pass as the map
                        // they are filling.
                        String path2 = Uri.fromFile(f).toString();
                        if (!MediaFilter2.containsMedia(path2, mediaMap)) {
                            return createMediaWrapper;
                        }
                        return null;
                    }
                }
            } else if (i == 1) {
                path = CursorUtils.safeGetString(cursor, audioDataIndex);
                if (TextUtils.isEmpty(path)) {
                    return null;
                } else {
                    // The audio branch mirrors the video one without dimensions: createLocalAudio
                    // gets no width or height.
                    long uniqueId2 = CursorUtils.safeGetLong(cursor, audioIdIndex);
                    // date_modified is stored in seconds
                    long dateAdded2 = CursorUtils.safeGetLong(cursor, audioDateModifiedIndex) * 1000;
                    String title2 = CursorUtils.safeGetString(cursor, audioTitleIndex);
                    String album2 = CursorUtils.safeGetString(cursor, audioAlbumIndex);
                    String artist2 = CursorUtils.safeGetString(cursor, audioArtistIndex);
                    long duration2 = CursorUtils.safeGetLong(cursor, audioDurationIndex);
                    long size2 = CursorUtils.safeGetLong(cursor, audioSizeIndex);
                    // As for video, a zero or negative duration leaves f null, so the row is
                    // rejected after its wrapper is built.
                    if (duration2 > 0) {
                        String parentPath2 = AppUtils3.getParentPath(path);
                        f = new File(path);
                        Uri fromFile2 = Uri.fromFile(f);
                        createMediaWrapper = MediaWrapperUtils.createLocalAudio(
                                fromFile2,
                                title2,
                                album2,
                                artist2,
                                duration2,
                                dateAdded2,
                                uniqueId2,
                                size2,
                                parentPath2
                        );
                    } else {
                        createMediaWrapper = MediaWrapperUtils.createMediaWrapper(new CachedMediaFile(SystemUtils.toFileUriOrEmpty(path)), null, false);
                    }
                    if (TextUtils.isEmpty(path)) {
                        return null;
                    } else if (!CustomFolders.isAllowedFormat(path)) {
                        return null;
                    } else if (f == null) {
                        return null;
                    } else if (!LazyFactory2.acceptFile(new MediaFileFilter3(), f)) {
                        return null;
                    } else if (z) {
                        return createMediaWrapper;
                    } else {
                        if (!f.exists()) {
                            return null;
                        }
                        String path3 = Uri.fromFile(f).toString();
                        if (!MediaFilter2.containsMedia(path3, mediaMap)) {
                            return createMediaWrapper;
                        }
                        return null;
                    }
                }
            } else {
                // Any other kind falls through to the shared checks with an empty path, so the
                // first of them returns null.
                path = "";
                createMediaWrapper = null;
            }
            if (TextUtils.isEmpty(path)) {
                return null;
            } else if (!CustomFolders.isAllowedFormat(path)) {
                return null;
            } else if (f == null) {
                return null;
            } else if (!LazyFactory2.acceptFile(new MediaFileFilter3(), f)) {
                return null;
            } else if (z) {
                return createMediaWrapper;
            } else {
                if (!f.exists()) {
                    return null;
                }
                String path4 = Uri.fromFile(f).toString();
                if (!MediaFilter2.containsMedia(path4, mediaMap)) {
                    return createMediaWrapper;
                }
                return null;
            }
        } catch (Exception e) {
            // Only kinds 0 and 1 are reported, tagged video_media_store and audio_media_store.
            if (i == 0) {
                Analytics.reportError(e.toString(), "video_media_store", null);
                e.toString();
            } else if (i == 1) {
                Analytics.reportError(e.toString(), "audio_media_store", null);
                e.toString();
            }
            // a wrapper that was already built is still returned when a later check fails
            return createMediaWrapper;
        }
    }

    /**
     * Lists audio rows whose duration and size exceed the two selection arguments. With z true
     * they come from the custom folder time and size settings, otherwise fixed literal values are
     * used. A failing query or loop is reported, and the map keeps whatever was added before the
     * failure.
     */
    public final MediaMap<String, MediaWrapper> scanAudio(boolean z) {
        MediaMap mediaMap = new MediaMap();
        Uri contentUri;
        // From API level 29 the external volume URI is built by name; older releases use the
        // EXTERNAL_CONTENT_URI constant.
        if (Build.VERSION.SDK_INT >= 29) {
            contentUri = MediaStore.Audio.Media.getContentUri("external");
        } else {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        ContentResolver contentResolver = AppGlobals.appContext.getContentResolver();
        // The first value binds to duration > ? and the second to _size > ?, in that order.
        String[] strArr = z
                ? new String[]{
                String.valueOf(CustomFolders.getFilterTimeThresholdMillis()),
                String.valueOf(CustomFolders.getFilterSizeBytes()),
            }
            : new String[]{
                "999",
                "1024"
            };
        Cursor query = null;

        try {
            query = contentResolver.query(
                    contentUri,
                    this.audioProjection,
                    "duration > ? AND _size > ?",
                    strArr,
                    "date_modified DESC"
            );
            loadAudioColumnIndices(query);
            // ContentResolver.query can return null, and that case yields an empty map.
            if (query == null) {
                return mediaMap;
            }
            while (query.moveToNext()) {
                MediaWrapper parseMediaWrapper = parseMediaWrapper(1, query, z, mediaMap);
                if (parseMediaWrapper != null) {
                    String decodeUrlToLowerCase = Checks.decodeUrlToLowerCase(parseMediaWrapper.getOrLoadUri().toString());
                    mediaMap.put(decodeUrlToLowerCase, parseMediaWrapper);
                }
            }
        } catch (Exception e) {
            Analytics.reportQueryError(e.toString(), "audio_media_store");
            e.toString();
        } finally {
            if (query != null) {
                query.close();
            }
        }

        return mediaMap;
    }

    /**
     * Video uses a fixed duration > 0 AND _size > 0 selection with no arguments. z does not change
     * the query and only reaches parseMediaWrapper; the rest follows scanAudio.
     */
    public final MediaMap<String, MediaWrapper> scanVideo(boolean z) {
        MediaMap mediaMap = new MediaMap();
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= 29) {
            contentUri = MediaStore.Video.Media.getContentUri("external");
        } else {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        ContentResolver contentResolver = AppGlobals.appContext.getContentResolver();
        Cursor query = null;

        try {
            query = contentResolver.query(
                    contentUri,
                    this.videoProjection,
                    "duration > 0 AND _size > 0",
                    null,
                    "date_modified DESC"
            );
            loadVideoColumnIndices(query);
            if (query == null) {
                return mediaMap;
            }
            // Each accepted row goes into mediaMap, which later parseMediaWrapper calls receive
            // when z is false.
            while (query.moveToNext()) {
                MediaWrapper parseMediaWrapper = parseMediaWrapper(0, query, z, mediaMap);
                if (parseMediaWrapper != null) {
                    String decodeUrlToLowerCase = Checks.decodeUrlToLowerCase(parseMediaWrapper.getOrLoadUri().toString());
                    mediaMap.put(decodeUrlToLowerCase, parseMediaWrapper);
                }
            }
        } catch (Exception e) {
            Analytics.reportQueryError(e.toString(), "video_media_store");
            e.toString();
        } finally {
            if (query != null) {
                query.close();
            }
        }

        return mediaMap;
    }
}
