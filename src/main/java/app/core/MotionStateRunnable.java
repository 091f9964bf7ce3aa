package app.core;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Kind 0, a tap on the mini bar, opens the audio player's detail page; kind 1, posted when a
 * transition of the player completes, shows or hides the player for the media that plays.
 */
public final class MotionStateRunnable implements Runnable {
    public final MotionAudioPlayerFragment fragment;
    public final int kind;

    public MotionStateRunnable(MotionAudioPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!this.fragment.isAdded()) {
            return;
        }
        if (this.kind == 0) {
            this.fragment.transitionToState(R.id.audio_detail_state);
        } else {
            this.fragment.updateMiniBarVisibility();
        }
    }
}
