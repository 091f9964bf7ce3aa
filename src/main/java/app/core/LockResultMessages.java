package app.core;

import android.content.Context;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** The message shown after videos were moved into the privacy folder. */
public final class LockResultMessages {
    public static boolean enabled = true;

    private LockResultMessages() {
    }

    /** succeeded videos were locked and failed ones were not. */
    public static String format(Context context, int succeeded, int failed) {
        if (failed <= 0 && succeeded > 0) {
            return context.getResources().getQuantityString(R.plurals.video_lock_tip, succeeded, succeeded);
        }
        if (succeeded <= 0) {
            return context.getString(R.string.failed_to_lock);
        }
        return context.getString(R.string.lock_videos_failed_videos, succeeded, failed);
    }
}
