package app.core;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

/**
 * One playback listener for the audio player that outlives its views: it redraws the player that
 * is set as owner, and does nothing while there is none.
 */
public final class PlayerListenerHolder {
    public static MotionAudioPlayerFragment owner;

    public static final ListObserverBase listener = new ListObserverBase() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onStateChanged(int state) {
            update();
        }
    };

    private PlayerListenerHolder() {
    }

    static void update() {
        MotionAudioPlayerFragment fragment = owner;
        if (fragment != null && fragment.getView() != null) {
            fragment.updateMiniBarVisibility();
        }
    }
}
