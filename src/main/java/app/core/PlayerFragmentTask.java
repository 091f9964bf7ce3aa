package app.core;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

/**
 * Work posted on the audio player's motion layout while it is set up. Kind 0 runs once the detail
 * page was entered and fades its texts in; kind 1 runs after the layout settled and shows or hides
 * the bar for the current media. Posted as sheet transitions complete: kind 2 after the mini bar and
 * detail page switched, bringing the play state and the detail fade up to date; kind 3 once the detail page is reached,
 * applying a speed asked for in the arguments; kind 4 enters the play guide from the mini bar; kind
 * 5 fades the detail texts in again when the playing list has closed.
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
        switch (this.kind) {
            case 0:
                this.fragment.fadeInDetail();
                break;
            case 2:
                this.fragment.updatePlayPauseState();
                this.fragment.fadeInDetail();
                break;
            case 3:
                this.fragment.applyPlaybackSpeed();
                break;
            case 4:
                this.fragment.showMiniBarState();
                break;
            case 5:
                this.fragment.fadeInDetail();
                break;
            default:
                this.fragment.updateMiniBarVisibility();
                break;
        }
    }
}
