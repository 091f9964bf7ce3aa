package app.core;

/**
 * Broadcast actions of the popup player's notification, and the play sources that tell the video
 * player how it was left for the floating window or the music controls.
 */
public final class PlayerActions {
    public static final String CONTENT = "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.popup.CONTENT";
    public static final String EXPAND = "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.popup.EXPAND";
    public static final String PLAY_PAUSE = "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.popup.PLAY_PAUSE";
    public static final String KEY_FLOATING_MODE_CLOSED = "key_floating_mode_closed";
    public static final String EXTRA_KEY_FLOATING_MODE_PLAY = "extra_key_floating_mode_play";
    public static final String EXTRA_KEY_MUSIC_CONTROL_PLAY_ACTION = "extra_key_music_control_play_action";

    private PlayerActions() {
    }
}
