/*
 * Reacts to media-storage broadcasts. Mount and shared events record the volume path in
 * CustomFolders.extraFilters, and most state changes become a named scan notification. A
 * single-file scan request for audio or video schedules a DelayedScanTask on the main-thread
 * handler. All notifications share one static timestamp, so at most one goes out per 60 seconds
 * across every action, and any that arrive inside that window are dropped rather than queued.
 * handleMediaAction is static and can be called without a receiver instance.
 */
package com.tordevio.larkplayer.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.core.DelayedScanTask;
import app.core.MainThreadExecutor;
import app.core.MediaRepository;
import app.core.PrivacyFolder;
import app.core.CustomFolders;
import app.core.SystemUtils;

/**
 * A receiver that listens to changes in media storage.
 */
public class MediaScannerReceiver extends android.content.BroadcastReceiver {
    public static final int INITIAL_VALUE=0;
    @Override
    public final void onReceive(Context context, Intent intent) {
        handleMediaAction(intent);
    }

    public static void handleMediaAction(Intent intent) {
        if (intent != null) {
            intent.toUri(Intent.URI_INTENT_SCHEME);
        }
        // This initialization runs before the null check, so it happens even for a null intent.
        SystemUtils.ensureInitialized();
        if (intent == null) return;
        final String action = intent.getAction();
        Uri uri1 = intent.getData();
        String path = uri1 != null ? uri1.getPath() : null;

        switch (action) {

            case Intent.ACTION_MEDIA_MOUNTED:
                // Paths are compared ignoring case, so a path already present in different case is
                // not added again. For example, if "/storage/ABCD" is present, "/storage/abcd" is
                // skipped.
                if (!TextUtils.isEmpty(path)) {
                    boolean m = false;
                    for (String dir : CustomFolders.extraFilters) {
                        if (dir.equalsIgnoreCase(path)) {
                            m = true;
                            break;
                        }
                    }
                    if (!m) {
                        CustomFolders.extraFilters.add(path);
                    }
                }
                // The notification is attempted even when the intent carried no path.
                broadcastScanEvent(".MOUNTED");
                break;
            case Intent.ACTION_MEDIA_UNMOUNTED:
                broadcastScanEvent(".UNMOUNTED");
                break;
            case Intent.ACTION_MEDIA_BAD_REMOVAL:
                broadcastScanEvent(".REMOVAL");
                break;
            case Intent.ACTION_MEDIA_REMOVED:
                broadcastScanEvent(".REMOVED");
                break;
            case Intent.ACTION_MEDIA_CHECKING:
                broadcastScanEvent(".CHECKING");
                break;
            case Intent.ACTION_MEDIA_EJECT:
                broadcastScanEvent(".EJECT");
                break;
            case Intent.ACTION_MEDIA_NOFS:
                broadcastScanEvent(".NOFS");
                break;
            case Intent.ACTION_MEDIA_SHARED:
                // This uses the same case-insensitive de-duplication as the mounted case.
                if (!TextUtils.isEmpty(path)) {
                    boolean m = false;
                    for (String dir : CustomFolders.extraFilters) {
                        if (dir.equalsIgnoreCase(path)) {
                            m = true;
                            break;
                        }
                    }
                    if (!m) {
                        CustomFolders.extraFilters.add(path);
                    }
                }
                broadcastScanEvent(".SHARED");
                break;
            case Intent.ACTION_MEDIA_UNMOUNTABLE:
                broadcastScanEvent(".UNMOUNTABLE");
                break;
            case Intent.ACTION_MEDIA_UNSHARED:
                broadcastScanEvent(".UNSHARED");
                break;
            case Intent.ACTION_MEDIA_SCANNER_FINISHED:
                broadcastScanEvent(".FINISHED");
                break;
            case Intent.ACTION_MEDIA_SCANNER_SCAN_FILE:
                // A non-empty path implies uri1 is non-null, so calling getScheme is reached only
                // with a URI. Only file-scheme URIs are scanned.
                if (!TextUtils.isEmpty(path) && TextUtils.equals(uri1.getScheme(), "file")) {
                    String type = SystemUtils.guessMediaType(path);
                    // A type that cannot be guessed returns null and is skipped. Only types
                    // starting with "video" or "audio" go on.
                    if (type != null && (type.startsWith("video") || type.startsWith("audio"))) {
                        String privacyDir = PrivacyFolder.PRIVACY_DIR;
                        // Files that PrivacyFolder reports as lock files are never scheduled for
                        // scanning.
                        if (!PrivacyFolder.isLockFile(uri1.getPath())) {
                            DelayedScanTask task = new DelayedScanTask(path, 3);
                            // The executor is set up on demand when either its thread or its
                            // handler is missing, so the handler is non-null when the task is
                            // posted.
                            if (MainThreadExecutor.thread == null || MainThreadExecutor.handler == null) {
                                MainThreadExecutor.init();
                            }
                            // The scan runs 500 ms later on that handler, not inside the broadcast
                            // call.
                            MainThreadExecutor.handler.postDelayed(task, 500L);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * This timestamp is shared by every action. Starting at 0 lets the first notification through,
     * because the current time minus 0 is far above 60000.
     */
    public static long lastBroadcastTime = INITIAL_VALUE;

    public static void broadcastScanEvent(String action) {
        final long current = System.currentTimeMillis();
        // For example, if the last notification went out at 1,000,000 ms, a call at 1,030,000
        // gives 30,000 and is dropped, while a call at 1,061,000 gives 61,000 and goes through.
        if ((current - lastBroadcastTime) < 60000L) {
            return;
        }
        // The event name is the class name plus the action suffix, for example
        // "MediaScannerReceiver.MOUNTED".
        MediaRepository.lock.getSharedComponent().notifyPositionSource("MediaScannerReceiver".concat(action), false);
        // The timestamp is updated only after a notification is sent, so dropped calls do not
        // extend the quiet window.
        lastBroadcastTime = System.currentTimeMillis();
    }
}
