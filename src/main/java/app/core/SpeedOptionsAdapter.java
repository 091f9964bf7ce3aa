package app.core;

import androidx.media3.ui.PlayerControlView;

/**
 * The playback speed choices of a PlayerControlView's settings list: the speeds offered, and the
 * index of the one in use.
 */
public final class SpeedOptionsAdapter {
    public final PlayerControlView controlView;
    public final float[] options;
    public int selectedIndex;

    public SpeedOptionsAdapter(PlayerControlView controlView, float[] options) {
        this.controlView = controlView;
        this.options = options;
    }
}
