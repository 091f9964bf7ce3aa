package app.core;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the system auto-rotate setting for the video player: each change makes the player
 * decide again whether its orientation sensor listener runs.
 */
public final class RotationObserver extends ContentObserver {
    public final ContentResolver contentResolver;
    public PlayerFragmentHelper callback;

    public RotationObserver(Handler handler, ContentResolver contentResolver) {
        super(handler);
        this.contentResolver = contentResolver;
    }

    @Override
    public void onChange(boolean selfChange) {
        PlayerFragmentHelper helper = this.callback;
        if (helper != null) {
            helper.fragment.updateOrientationListener();
        }
    }
}
