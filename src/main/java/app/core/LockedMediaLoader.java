/*
 * Runs a one-off job chosen by the mode given at construction and reports through a one-argument
 * callback. Modes 0 to 3 only pass a fixed code to the callback. Any other mode scans the top
 * level of the privacy storage's primary folder for non-empty files whose names contain "lock" and
 * whose URI is not yet a key in the playlist cache map. It turns each such file into a media entry
 * and hands the list to the shared media repository, together with the files and the callback.
 * Every mode needs a non-null callback.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class LockedMediaLoader implements Runnable {

    public final int mode;
    public final OneArgFunction callback;

    public LockedMediaLoader(int intType, OneArgFunction callback) {
        this.mode = intType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Shared result code for modes 1 and 2.
        Integer failureCode = 1001;
        int currentMode = this.mode;
        OneArgFunction onCallback = this.callback;
        ArrayList<MediaWrapper> mediaList = null;
        switch (currentMode) {
            case 0:
                if (onCallback == null) {
                    // A null callback ends in a NullPointerException instead of a result; the same
                    // check repeats in each branch.
                    Intrinsics.throwParameterIsNullNPE("$onCallback");
                    throw null;
                } else {
                    onCallback.invoke(1000);
                    return;
                }
            case 1:
                if (onCallback == null) {
                    Intrinsics.throwParameterIsNullNPE("$onCallback");
                    throw null;
                } else {
                    onCallback.invoke(failureCode);
                    return;
                }
            case 2:
                if (onCallback == null) {
                    Intrinsics.throwParameterIsNullNPE("$onCallback");
                    throw null;
                } else {
                    onCallback.invoke(failureCode);
                    return;
                }
            case 3:
                if (onCallback == null) {
                    Intrinsics.throwParameterIsNullNPE("$onCallback");
                    throw null;
                } else {
                    onCallback.invoke(0);
                    return;
                }
            default:
                if (onCallback == null) {
                    Intrinsics.throwParameterIsNullNPE("$onCallback");
                    throw null;
                } else {
                    // With no storage, or no primary folder, root stays null and the scan below is
                    // skipped.
                    PrivacyManager manager = PrivacyFolder.storage;
                    CoverResolver root;
                    if (manager != null) {
                        root = (CoverResolver) manager.primary;
                    } else {
                        root = null;
                    }
                    // Collect non-empty lock files that are not cached yet
                    CoverResolver[] children;
                    ArrayList<CoverResolver> lockedFiles;
                    // When there is no root or it cannot be listed, lockedFiles and mediaList stay
                    // null, so the repository is never called and the callback gets nothing from
                    // this run.
                    if (root != null && (children = root.listFiles()) != null) {
                        lockedFiles = new ArrayList<>();
                        for (CoverResolver file : children) {
                            if (file != null && file.isFile()) {
                                String name = file.getName();
                                // The match is case-sensitive and may fall anywhere in the name,
                                // so "clip_mp4lock" and "unlocked.txt" both pass.
                                if (name != null && kotlin.text.StringsKt.contains(name, "lock", false)) {
                                    PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                                    String mediaUrl = file.getUri().toString();
                                    Intrinsics.checkNotNullExpressionValue(mediaUrl, "toString(...)");
                                    // The decoded, lower-cased URI string is the key looked up in
                                    // the playlist cache map.
                                    String playlist = AppUtils4.decodeUrlToLowerCase(mediaUrl);
                                    // Blocks until the local source's flow yields its first value,
                                    // and is read again for every matching file.
                                    CacheMap cacheMap = (CacheMap) AppUtils3.firstValueBlocking(PlaylistManager.store.localSource.getFlow());
                                    if (cacheMap != null) {
                                        Map map = cacheMap.map;
                                        if (map != null && map.containsKey(playlist)) {
                                            continue;
                                        }
                                    }
                                    // Zero-length files are left out even when they are not yet in
                                    // the map.
                                    if (file.length() != 0L) {
                                        lockedFiles.add(file);
                                    }
                                }
                            }
                        }
                    } else {
                        lockedFiles = null;
                    }

                    if (lockedFiles != null) {
                        mediaList = new ArrayList<>();
                        for (CoverResolver file : lockedFiles) {
                            PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                            String formattedResult = file.getUri().toString();
                            Intrinsics.checkNotNullExpressionValue(formattedResult, "toString(...)");
                            String codeUrl = AppUtils4.decodeUrlToLowerCase(formattedResult);
                            // The map is read again for each file, so a file that gained a map
                            // entry after the scan yields null here and is left out of mediaList.
                            CacheMap cacheMap = (CacheMap) AppUtils3.firstValueBlocking(PlaylistManager.store.localSource.getFlow());
                            Map map;
                            MediaWrapper mediaWrapper;
                            if (cacheMap != null && (map = cacheMap.map) != null && map.containsKey(codeUrl)) {
                                mediaWrapper = null;
                            } else {
                                Objects.toString(file.getUri());
                                mediaWrapper = MediaWrapperUtils.createMediaWrapper(new CachedMediaFile(file.getUri()), file.getUri(), false);
                                mediaWrapper.mediaType = 0;
                                mediaWrapper.dateAdded = file.lastModified();
                                mediaWrapper.lockStatus = 1;
                                String path = file.getUri().getPath();
                                String str = PrivacyFolder.PRIVACY_DIR;
                                String extension;
                                if (PrivacyFolder.isLockFile(path)) {
                                    String fileName = AppHelper2.getLastPathSegment(path);
                                    Intrinsics.checkNotNullExpressionValue(fileName, "getFileName(...)");
                                    // Takes the text after the last underscore, or the whole name
                                    // if there is none, drops a trailing "lock" and prefixes a
                                    // dot: "clip_mp3lock" gives ".mp3", "songlock" gives ".song".
                                    extension = ".".concat(kotlin.text.StringsKt.removeSuffix(kotlin.text.StringsKt.substringAfterLast(fileName, '_', fileName), "lock"));
                                } else {
                                    extension = null;
                                }
                                // Fall back to a default extension
                                if (extension == null || extension.length() <= 1) {
                                    extension = ".mp4";
                                }
                                mediaWrapper.searchKey = extension;
                            }

                            if (mediaWrapper != null) {
                                mediaList.add(mediaWrapper);
                            }
                        }
                    }

                    if (mediaList != null) {
                        // An empty list is still handed over when every locked file was filtered
                        // out, so the completion action still receives lockedFiles and the
                        // callback.
                        MediaRepository store = MediaRepository.lock.getSharedComponent();
                        store.addMediasWithCallback(mediaList, new TaskAction(6, lockedFiles, onCallback));
                    }
                    return;
                }
        }
    }
}
