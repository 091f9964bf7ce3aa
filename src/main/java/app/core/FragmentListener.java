package app.core;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

/**
 * Playback error listener of the audio player. Kind 6 redraws the play button, so a failed start
 * does not leave it showing as playing.
 */
public final class FragmentListener extends ListObserverBase {
    public final MotionAudioPlayerFragment fragment;
    public final int kind;

    public FragmentListener(MotionAudioPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPlaybackError(int code, PlaybackExceptionDetail detail) {
        if (this.kind == 6 && this.fragment.getView() != null) {
            this.fragment.updatePlayPauseState();
        }
    }
}
