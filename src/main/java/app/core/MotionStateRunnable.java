package app.core;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Moves the audio player between its two sheet states: kind 0 leaves the mini bar for the detail
 * page, kind 1 goes back to the mini bar.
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
        this.fragment.transitionToState(this.kind == 0 ? R.id.audio_detail_state : R.id.audio_mini_state);
    }
}
