package app.core;

import com.tordevio.larkplayer.feature.player.PlaybackService;

/** The playback position of the running playback service, for the media session. */
public final class PositionProvider {

    private PositionProvider() {
    }

    /** The current position in ms, or 0 while no service or no media is there. */
    public static long getCurrentPosition(boolean clampToZero) {
        PlaybackService service = PlaybackService.instance;
        if (service == null || service.playbackDelegate == null || service.playbackDelegate.getCurrentMedia() == null) {
            return 0L;
        }
        long position = service.playbackDelegate.getTimeMillis();
        return clampToZero ? Math.max(position, 0L) : position;
    }
}
