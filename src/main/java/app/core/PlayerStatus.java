package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/** What the player is doing now, as the memory reports record it. */
public final class PlayerStatus {

    private PlayerStatus() {
    }

    /** True while the bound player is playing an audio item. */
    public static boolean isMusicPlaying() {
        if (!PlaybackManager2.isConnected()) {
            return false;
        }
        MediaWrapper media = PlaybackManager2.getCurrentMedia();
        return media != null && media.isAudio() && PlaybackManager2.isPlaying();
    }
}
