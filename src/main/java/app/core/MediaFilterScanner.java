/*
 * Checks and filters the media held by a data source, and runs the bulk media-map, update and
 * replace work as coroutines. filterNewMedia rejects file media by a fixed sequence of checks and
 * deduplicates kept files through a caller-owned map. checkMediaStatus grades a single media as
 * readable or not. The suspend overrides follow the Kotlin convention of returning
 * COROUTINE_SUSPENDED or Unit. The launching overrides start work in the stored scope and return
 * at once.
 */
package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class MediaFilterScanner implements MediaMapSource, DataSourceStore {
    public final MediaDataSource2 source;
    public final kotlinx.coroutines.CoroutineScope scope;

    public MediaFilterScanner(MediaDataSource2 source, kotlinx.coroutines.CoroutineScope scope) {
        this.source = source;
        this.scope = scope;
    }

    /**
     * Returns 2 when a local file fails the media check, 0 when the media is readable
     * (as a local file or a document uri) or has a valid uri, and 1 otherwise.
     */
    public static final int checkMediaStatus(MediaFilterScanner scanner, MediaWrapper media) {
        Uri uri = media.getOrLoadUri();
        if (uri != null && Checks.areEqual(uri.getScheme(), "file")) {
            String path = uri.getPath();
            if (path != null) {
                File file = new File(path);
                if (!CustomFolders.isValidMedia(new FileHandle(file))) {
                    return 2;
                }
                new FileHandle(file);
                // A valid local file that is missing or unreadable does not return here; it falls
                // through to the document-uri and uri checks below.
                if (file.exists() && file.canRead()) {
                    return 0;
                }
            }
        }
        Uri playableUri = media.getPlayableUri();
        if (playableUri != null
                && MediaUtils.isExternalStorageDocument(playableUri)
                && CoverResolver.resolve(playableUri, LarkPlayerApplication.instance).exists()) {
            return 0;
        }
        return !MediaWrapperUtils.isValidUriMedia(media) ? 1 : 0;
    }

    public static final MediaDataSource2 getSource(MediaFilterScanner scanner) {
        return scanner.source;
    }

    /**
     * Returns the reason a file media is filtered out, or null when it is kept; kept files are
     * recorded in the map under their lower-cased canonical path.
     */
    public static final MediaKey filterNewMedia(
            MediaFilterScanner scanner,
            MediaWrapper media,
            LinkedHashMap deduplicationMap) {
        // Audio media is never filtered and never recorded in the map.
        if (AppVersions.isAudioMedia(media)) {
            return null;
        }
        Uri uri = media.getOrLoadUri();
        String uriString = uri != null ? uri.toString() : null;
        if (uriString == null || StringUtils.isBlank(uriString)) {
            return NullUriCategory.NULL_URI;
        }
        // Non-file uris are kept but not recorded, so they are never treated as duplicates.
        if (!StringUtils.startsWith(uriString, "file:", false)) {
            return null;
        }
        Uri uri2 = SystemUtils.toUri(uriString);
        if (uri2 == null) {
            return UnsupportedCategory.UNSUPPORTED;
        }
        String path = uri2.getPath();
        if (path == null || StringUtils.isBlank(path)) {
            return EmptyPathCategory.EMPTY_PATH;
        }
        File file = new File(path);
        MediaFilter2 mediaFilter2 = MediaFilter2.INSTANCE;
        String canonicalStoragePath = MediaFilter2.getCanonicalStoragePath(file);
        // Locale.ROOT lower-casing makes paths that differ only in case collide. For example,
        // /Movies/A.mp4 and /movies/a.mp4 count as one file, and the first one seen wins.
        String lowerCase = canonicalStoragePath.toLowerCase(Locale.ROOT);
        // The duplicate check runs before the path, validity and format checks, so a repeat of a
        // kept file is reported as a duplicate even if it would fail them.
        if (deduplicationMap.containsKey(lowerCase)) {
            return DuplicateFileType.DUPLICATE_FILE;
        }
        String path2 = file.getPath();
        if (!LazyFactory2.isAllowedPath(path2)) {
            return BlackFile.BLACK_FILE;
        }
        if (!CustomFolders.isValidMedia(new FileHandle(file))) {
            return InvalidFileState.INVALID_FILE;
        }
        if (!CustomFolders.isAllowedFormat(new FileHandle(file).getPath())) {
            return NotReadableCategory.NOT_READABLE;
        }
        // Only media that passes every check is recorded, so rejected files never block a later
        // media with the same path.
        deduplicationMap.put(lowerCase, media);
        return null;
    }

    @Override
    public Object updateMediaMap(Map existingByUri, Continuation continuation) {
        MediaDataSource2 source = this.source;
        ArrayList items = source.getAllMedias();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // A null or empty source returns Unit at once without switching dispatchers.
        if (items == null || items.isEmpty()) {
            return unit;
        }
        Object result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new WatchDogRemoveTask(this, items, existingByUri, null), continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; any completed result is
        // reported as Unit.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
    }

    @Override
    public void putMediaMap(Map map) {
        MediaDataSource2 source = this.source;
        ArrayList items = source.getAllMedias();
        // Launches only when the source has items; otherwise nothing runs and the map is left
        // untouched.
        if (items != null && !items.isEmpty()) {
            AppUtils4.launchCoroutine(this.scope, null, 0, (scope, continuation) -> new BatchOperationJob(this, items, map).run((Continuation) continuation), 3);
        }
    }

    @Override
    public void update(List medias, boolean isMove) {
        // Always launches, even for an empty list, and returns before the update finishes.
        AppUtils4.launchCoroutine(this.scope, null, 0, (scope, continuation) -> new MediaStoreUpdateAction(this, medias, isMove).invoke((Continuation) continuation), 3);
    }

    @Override
    public Object replaceItems(Collection selected, boolean isMove, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (selected.isEmpty()) {
            return unit;
        }
        // Runs the like-status update on the IO dispatcher; an empty selection returns Unit
        // without switching dispatchers.
        Object runWithContext = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, cont) -> LikeStatusUpdateCoroutineKt.likeStatusUpdate(selected, isMove, this, cont), continuation);
        return runWithContext == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? runWithContext : unit;
    }

    @Override
    public Collection getItems() {
        MediaDataSource2 source = this.source;
        Iterable items = source.getAllMedias();
        Collection arrayList = new ArrayList<>();
        // Builds a new list holding only favorites, in source order.
        for (Object item : items) {
            if (((MediaWrapper) item).isFavorite) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
