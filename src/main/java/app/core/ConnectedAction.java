package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;

/**
 * Runs once the playback service is connected: the fragment's player view takes the service's
 * player and video mode goes on, as the popup does; then the given media plays, or without one the
 * current media (loaded now unless it is already playing) seeks to position (when given);
 * afterAction runs last.
 */
public final class ConnectedAction implements Runnable {
    public final BaseVideoPlayerFragment fragment;
    public final MediaWrapper media;
    public final Long position;
    public final NoArgFunction afterAction;
    public final int kind;

    public ConnectedAction(BaseVideoPlayerFragment fragment, MediaWrapper media, Long position, NoArgFunction afterAction, int kind) {
        this.fragment = fragment;
        this.media = media;
        this.position = position;
        this.afterAction = afterAction;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlayerManager manager = PlaybackManager2.playerManager();
        if (manager != null && this.fragment.playerView != null) {
            manager.setPlayerView(this.fragment.playerView);
            if (this.fragment.playerViewModel != null) {
                // The player and its view, as the view model reads them (and detaches them in onCleared).
                this.fragment.playerViewModel.playerHolder = new ObjectHolder(27, manager, this.fragment.playerView);
            }
        }
        PlaybackManager2.setVideoMode(true);
        if (this.media != null) {
            PlaybackManager2.playMedia(this.media, false);
        } else {
            if (!PlaybackManager2.isPlaying()) {
                PlaybackManager2.playAt(PlaybackManager2.getCurrentIndex());
            }
            if (this.position != null) {
                PlaybackManager2.seekTo(this.position);
            }
        }
        if (this.afterAction != null) {
            this.afterAction.invoke();
        }
    }
}
