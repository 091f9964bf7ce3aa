package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class PlayListHelper {

    /**
     * Loads the chart playlist at url and queues the songs that follow media in it; nothing is
     * loaded without a url.
     */
    public static void addMediaToPlaylist(MediaWrapper media, BiometricPromptHelper helper, String url) {
        if (url == null) {
            return;
        }
        helper.loadPlaylist(url, new QueueTailFunction(1, media));
    }
}
