/*
 * Badge-updater callback that turns a media-store watcher on or off: false registers it, and true
 * unregisters both of its content observers.
 */
package app.core;

import android.content.ContentResolver;


public final class ScreenshotTrackingListener implements BadgeUpdater {
    public final MediaStoreWatcher tracker;

    public ScreenshotTrackingListener(MediaStoreWatcher mediaStoreWatcher) {
        this.tracker = mediaStoreWatcher;
    }

    @Override
    public final void onBackgroundChanged(boolean screenshotStateChanged) {
        MediaStoreWatcher mediaStoreWatcher = this.tracker;
        // A null tracker ends in a thrown exception, not a silent return.
        if (mediaStoreWatcher == null) {
            Intrinsics.throwParameterIsNullNPE("$this_startTrackScreenShotEvent");
            throw null;
        }
        if (!screenshotStateChanged) {
            mediaStoreWatcher.register();
            return;
        }
        // Checking and then clearing registered avoids unregistering twice and lets a later false
        // call register again.
        if (mediaStoreWatcher.registered) {
            ContentResolver contentResolver = mediaStoreWatcher.contentResolver;
            contentResolver.unregisterContentObserver(mediaStoreWatcher.firstObserver);
            contentResolver.unregisterContentObserver(mediaStoreWatcher.secondObserver);
            mediaStoreWatcher.registered = false;
        }
    }
}
