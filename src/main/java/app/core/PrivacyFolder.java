/*
 * Static entry points for a hidden private media folder. They obtain storage access, keep the
 * resulting folder in the shared storage field, and lock or unlock media through it. lockMedia and
 * unlockMedia use the current PrivacyManager when one exists; otherwise they dispatch a grant task
 * and continue through a pending callback. initFromUri sets storage from either a writable file
 * path or a .privacy child of a granted document tree, and ensures a .nomedia marker exists there.
 * Several flows send analytics events before acting.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.dialog.PrivacyGrantPermissionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PrivacyFolder {
    public static final String TAG = "PrivacyFolder";
    public static boolean permissionChecked;
    public static PrivacyGrantPermissionDialog grantDialog;
    /**
     * Set by initFromUri. While it is null, lock and unlock calls must obtain folder access first.
     */
    public static PrivacyManager storage;
    public static final String PRIVACY_DIR;
    public static final String NO_MEDIA_FILE;
    public static final String MOVIES_FOLDER_PATH;

    static {
        String separator = File.separator;
        // Path relative to the storage root, for example Android/media/.privacy where the
        // separator is /.
        PRIVACY_DIR = "Android" + separator + "media" + separator + ".privacy";
        NO_MEDIA_FILE = ".nomedia";
        // Absolute path that ends with a separator. The fixed middle segment uses a literal /
        // rather than the platform separator.
        MOVIES_FOLDER_PATH = Environment.getExternalStorageDirectory().getPath() + separator + Environment.DIRECTORY_MOVIES
                + "/larkvideo/movies" + separator;
    }

    public static final void requestAccess(Context context, String positionSource, OneArgFunction block, boolean doInit) {
        // Only an Activity can host the grant flow, so with doInit set the request is posted bound
        // to that Activity. Otherwise a failure event is sent and a task wrapping block is posted
        // to the main thread.
        if (doInit && (context instanceof Activity)) {
            MainThreadExecutor.post(new DispatchRunnable(0, new DispatchLambda(context, positionSource, block, 4), (Activity) context));
            return;
        }
        AppUtils2.sendWatchEvent("watch", "privacy", "request", "fail", 1L);
        MainThreadExecutor.post(new LockedMediaLoader(2, block));
    }

    public static boolean initFromUri(Uri uri, Context context) {
        // Remains false for a null uri, or when neither a writable file nor an existing .privacy
        // tree folder is found.
        boolean z = false;
        if (uri != null) {
            // A file uri is used directly only when its path exists and is writable. Any other uri
            // falls through to the document-tree lookup below.
            if (AppHelper2.isFileUri(uri)) {
                String path;
                File file;
                path = uri.getPath();
                if (path != null) {
                    file = new File(path);
                } else {
                    file = null;
                }
                if (file != null && file.exists() && file.canWrite()) {
                    CoverResolver folder = CoverResolver.fromFile(file);
                    storage = new PrivacyManager(folder);
                    // Keep media scanners out of the folder.
                    try {
                        if (folder.findFile(NO_MEDIA_FILE) == null) {
                            folder.createFile(NO_MEDIA_FILE);
                        }
                    } catch (Exception e) {
                    }
                    // Success is reported even if the marker could not be created, because storage
                    // is already assigned.
                    return true;
                }
            }
            // Within a tree, the .privacy child must already exist; it is not created here.
            CoverResolver privacyDir = CoverResolver.fromTreeUri(uri, context).findFile(".privacy");
            if (privacyDir != null && privacyDir.exists()) {
                Objects.toString(privacyDir.getUri());
                PrivacyManager privacyManager = new PrivacyManager(privacyDir);
                storage = privacyManager;
                try {
                    if (privacyDir.findFile(NO_MEDIA_FILE) == null) {
                        privacyDir.createFile(NO_MEDIA_FILE);
                    }
                } catch (Exception e2) {
                }
                return true;
            }
        }
        return z;
    }

    public static void lockMedia(
            FragmentActivity context,
            String positionSource,
            List items,
            String pageSource,
            LockListener listener) {
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        // The first item, or null for an empty list, is reported as representative of the whole
        // lock action.
        ActivityUtils.reportLockAction(
                (MediaWrapper) CollectionsKt.firstOrNull(items), "lock_to", pageSource, positionSource);
        SystemUtils.isDebugLoggerEnabled();
        // Both paths below use this handler, so the listener is notified the same way whether
        // storage was ready or had to be granted first.
        LockResultHandler loadCompleteHandler =
                new LockResultHandler(listener, pageSource, positionSource, items);
        PrivacyManager privacyManager = storage;
        if (privacyManager != null) {
            privacyManager.startLock(items, loadCompleteHandler);
            return;
        }
        // Without storage, the items and handler are parked in a callback that the grant task
        // continues with.
        PendingLockCallback pendingLockCallback =
                new PendingLockCallback(items, loadCompleteHandler, 0);
        MainThreadExecutor.dispatch(new MediaDirectoryGrantTask(context, positionSource, pendingLockCallback, true));
    }

    public static void lockOutgoing(FragmentActivity context, List items, LockListener listener) {
        // Each uri is resolved to a media item. Unresolved uris become null and are dropped by
        // filterNotNull.
        ArrayList collection = new ArrayList<>(CollectionUtils.sizeOf(items));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            collection.add(PlaylistManager.getOrCreateMedia((Uri) iterator.next()));
        }
        ArrayList list = (ArrayList) CollectionsKt.filterNotNull(collection);
        ActivityUtils.reportLockAction(
                (MediaWrapper) CollectionsKt.firstOrNull(list), "lock_to", "out_send", "out_lock_in");
        SystemUtils.isDebugLoggerEnabled();
        LockResultHandler callback = new LockResultHandler(listener, "out_send", "out_lock_in", list);
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        ArrayList tempList = list;
        // onEmpty receives the original uri list when nothing usable remains, for example when
        // three uris all fail to resolve.
        TaskAction onEmpty = new TaskAction(5, callback, items);
        OutgoingLockTask onLoad = new OutgoingLockTask(0, tempList, callback, context);
        if (tempList.isEmpty()) {
            onEmpty.invoke();
            return;
        }
        // If at least one resolved item has a non-empty playable uri, the whole resolved list is
        // added to the store and onLoad continues the lock.
        ArrayList playable = new ArrayList<>();
        for (Object element : tempList) {
            if (!TextUtils.isEmpty(((MediaWrapper) element).getPlayableUriString())) {
                playable.add(element);
            }
        }
        if (playable.isEmpty()) {
            onEmpty.invoke();
            return;
        }
        PlaylistManager.store.addMediasWithCallback(tempList, onLoad);
    }

    public static void requestMediaAccess(
            Context context, String positionSource, boolean doInit, boolean printToast, OneArgFunction block) {
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        if (positionSource == null) {
            NullChecks.throwParameterIsNull("positionSource");
            throw null;
        }
        if (block == null) {
            NullChecks.throwParameterIsNull("onCallback");
            throw null;
        }
        // With scoped storage, the user is asked to grant the Android/media tree through the
        // document picker. One action handles the granted tree and the other handles the remaining
        // outcome.
        if (SystemUtils.isScopedStorageEnabled()) {
            // The final 1 marks the scoped-storage path; the legacy path below sends 0.
            AppUtils2.sendWatchEvent("watch", "privacy", "request", "start", 1L);
            Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/media");
            NullChecks.checkExpressionNotNull(uri, "buildTreeDocumentUri(...)");
            AppVersions.openDocumentTree(context, uri, context.getString(R.string.click_button_to_continue), printToast, new TreeGrantedAction(context, positionSource, block, doInit), new StorageCleanupAction(context, positionSource, block, doInit));
            return;
        }
        AppUtils2.sendWatchEvent("watch", "privacy", "request", "start", 0L);
        // Without scoped storage, an access request task carrying block is dispatched instead.
        MainThreadExecutor.dispatch(new AccessRequestRunnable(28, context, block));
    }

    public static void savePrivacyUri(Uri uri) {
        LarkPlayerApplication appContext = LarkPlayerApplication.instance;
        NullChecks.checkExpressionNotNull(appContext, "getAppContext(...)");
        PrefsEditor edit = AppUtils2.getPrefs(appContext, "privacy_config");
        String str = "privacy_uri";
        String str2;
        // A null uri is saved as an empty string, so the key stays present with no usable value.
        if (uri == null) {
            str2 = "";
        } else {
            str2 = uri.toString();
        }
        edit.putString(str, str2);
        edit.apply();
    }

    public static void lockSingle(
            FragmentActivity context,
            String positionSource,
            MediaWrapper mediaWrapper,
            String pageSource,
            NoArgFunction onSuccess,
            OneArgFunction onException,
            TwoArgFunction onFail) {
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }
        if (mediaWrapper == null) {
            NullChecks.throwParameterIsNull("mediaWrapper");
            throw null;
        }
        // Wraps the single item in a list and adapts the three callbacks into the listener that
        // lockMedia expects.
        lockMedia(context, positionSource, AppHelper2.singletonListOf(mediaWrapper), pageSource, new PlaybackCallbackAdapter(onSuccess, onException, onFail));
    }

    public static CoverResolver getPrivacyFolder(Uri uri, Context appContext) {
        // Scoped storage resolves the folder inside the granted tree. Otherwise a .privacy
        // directory under the uri's storage root is created on disk if missing.
        if (SystemUtils.isScopedStorageEnabled()) {
            return CoverResolver.fromTreeUri(uri, appContext).resolvePrivacyFolder();
        }
        File file = new File(StringFormats.joinPath(new StringBuilder().append(StoragePaths.getStorageRoot(uri, appContext)), File.separator, ".privacy"));
        file.mkdirs();
        return CoverResolver.fromFile(file);
    }

    public static File getPrivacyFile() {
        String path = Environment.getExternalStorageDirectory().getPath();
        NullChecks.checkNotNull(path);
        String separator = File.separator;
        NullChecks.checkExpressionNotNull(separator, "separator");
        // A separator is added only when the root lacks one, so a root of /sdcard yields
        // /sdcard/Android/media/.privacy.
        String privacyPath = HashUtils.newBuilder(!StringUtils.endsWithText(path, separator) ? path.concat(separator) : path)
                .append(PRIVACY_DIR).toString();
        return new File(privacyPath);
    }

    public static CoverResolver getStorageFolder() {
        PrivacyManager privacyManager = storage;
        // Null until initFromUri has set storage.
        return privacyManager != null ? privacyManager.getFolder() : null;
    }

    public static boolean isLockFile(String name) {
        // A name must contain both an underscore and lock; for example, video_lock.mp4 matches,
        // while lock.mp4 has no underscore.
        return name != null && StringUtils.containsChar(name, '_') && StringUtils.containsText(name, "lock", false);
    }

    public static void unlockMedia(FragmentActivity context, String pageSource, List items, UnlockListener listener) {
        UnlockResultHandler unlockCallback = new UnlockResultHandler(listener, pageSource, items);
        PrivacyManager privacyManager = storage;
        // Mirrors lockMedia: existing storage is used directly, otherwise access is granted first
        // with an empty position source and unlocking resumes afterwards.
        if (privacyManager != null) {
            privacyManager.startUnlock(context, items, unlockCallback);
        } else {
            MainThreadExecutor.dispatch(new MediaDirectoryGrantTask(context, "", new DispatchLambda(context, items, unlockCallback, 5), true));
        }
    }
}
