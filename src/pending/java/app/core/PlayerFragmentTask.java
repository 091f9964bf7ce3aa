package app.core;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

/**
 * Work posted on the audio player's motion layout while it is set up. Kind 0 runs once the detail
 * page was entered and fades its texts in; kind 1 runs after the layout settled and shows or hides
 * the bar for the current media.
 */
public final class PlayerFragmentTask implements Runnable {
    public final MotionAudioPlayerFragment fragment;
    public final int kind;

    public PlayerFragmentTask(MotionAudioPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!this.fragment.isAdded() || this.fragment.getView() == null) {
            return;
        }
        if (this.kind == 0) {
            this.fragment.fadeInDetail();
        } else {
            this.fragment.updateMiniBarVisibility();
        }
    }
}
