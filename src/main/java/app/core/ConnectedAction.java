package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;

/**
 * Runs once the playback service is connected: plays the given media, or without one resumes the
 * current media at position (when given); afterAction runs last.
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
        if (this.media != null) {
            PlaybackManager2.playMedia(this.media, false);
        } else {
            if (this.position != null) {
                PlaybackManager2.seekTo(this.position);
            }
            PlaybackManager2.play();
        }
        if (this.afterAction != null) {
            this.afterAction.invoke();
        }
    }
}
