package app.core;

import android.content.Context;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Count texts for folder and list rows.
 */
public final class Tools {
    /**
     * Type 1 counts songs and any other type videos, for example "3 songs".
     */
    public static String formatSongCount(Context context, int type, int count) {
        int res = type == 1 ? R.plurals.songs_quantity : R.plurals.videos_quantity;
        return context.getResources().getQuantityString(res, count, count);
    }
}
