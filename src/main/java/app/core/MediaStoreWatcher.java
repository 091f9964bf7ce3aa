package app.core;

import android.content.ContentResolver;
import android.provider.MediaStore;

/**
 * Watches the media store's images while the app is in the foreground. When a new image whose
 * path looks like a screenshot settles for 500 ms, its path goes to listener.
 */
public final class MediaStoreWatcher {
    public static final String[] PROJECTION = {"_data", "datetaken", "date_added"};

    /** Path words that mark a screenshot; MediaStoreObserver checks all 14. */
    public static final String[] KEYWORDS = {
        "screenshot", "screen_shot", "screen-shot", "screen shot",
        "screencapture", "screen_capture", "screen-capture", "screen capture",
        "screencap", "screen_cap", "screen-cap", "screen cap",
        "截屏", "截图"
    };

    public final ContentResolver contentResolver;
    public final MediaStoreObserver firstObserver;
    public final MediaStoreObserver secondObserver;
    /** Hands lastPath to listener; MediaStoreObserver posts it with a delay. */
    public final Runnable pendingRunnable;
    public boolean registered;
    public OneArgFunction listener;
    public String lastPath;

    public MediaStoreWatcher() {
        this.contentResolver = AppGlobals.appContext.getContentResolver();
        this.firstObserver = new MediaStoreObserver(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.secondObserver = new MediaStoreObserver(this, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        this.pendingRunnable = new ActionRunnable2(6, this);
    }

    public void register() {
        if (registered) {
            return;
        }
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, firstObserver);
        contentResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, secondObserver);
        registered = true;
    }

    public void start() {
        register();
    }
}
