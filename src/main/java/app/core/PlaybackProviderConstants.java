/*
 * Re-exports the action strings of PlaybackRemoteControlHandler as constants of this class, among
 * them play, pause, stop, like and switch to video. Each value is copied when this class is
 * initialised, so it equals the handler's field at that moment.
 */
package app.core;

import android.net.Uri;

public abstract class PlaybackProviderConstants {
    public static final String actionBackward = PlaybackRemoteControlHandler.actionBackward;
    public static final String actionPlay = PlaybackRemoteControlHandler.actionPlay;
    public static final String actionPlayPause = PlaybackRemoteControlHandler.actionPlayPause;
    public static final String actionPause = PlaybackRemoteControlHandler.actionPause;
    public static final String actionStop = PlaybackRemoteControlHandler.actionStop;
    public static final String actionForward = PlaybackRemoteControlHandler.actionForward;
    public static final String actionLike = PlaybackRemoteControlHandler.actionLike;
    public static final String actionDislike = PlaybackRemoteControlHandler.actionDislike;
    public static final String actionSwitchToVideo = PlaybackRemoteControlHandler.actionSwitchToVideo;

    static {
        // Parsing only builds a Uri object; no provider is queried here.
        Uri.parse("content://video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.feature.player.PlaybackContentProvider");
    }
}
