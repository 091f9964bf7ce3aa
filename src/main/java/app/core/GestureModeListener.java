package app.core;

import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoGestureLayout;

/**
 * Kind 0 is told the gesture mode that a touch on the video takes: a horizontal drag (2) seeks on
 * from the position now, a vertical drag on the left half (4) brings up the brightness bar at the
 * brightness now, one on the right half (5) the volume bar at the volume now. Kind 1 is told the
 * area of a double tap: the left side (1) goes back, the right side (2) goes on.
 */
public final class GestureModeListener implements IntCallback {
    public final VideoGestureLayout layout;
    public final int kind;

    public GestureModeListener(VideoGestureLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onChanged(int value) {
        GestureSeekController bridge = layout.gestureBridge;
        if (bridge == null || !VideoGestureLayout.canHandleGesture(layout, kind == 0 ? value : 0)) {
            return;
        }
        if (kind == 1) {
            if (value != 0) {
                new ReleaseAction2(bridge, value - 1).invoke();
            }
        } else if (value == 2) {
            bridge.updateElapsedTime(Boolean.TRUE, 0.0f);
        } else if (value == 5 && bridge.scrollTracker != null) {
            bridge.scrollTracker.onVolumeGestureEnd();
        } else if (value == 4 && bridge.scrollTracker != null) {
            PlayerControlPresenter presenter = bridge.scrollTracker.presenter;
            if (!((BaseVideoPlayerFragment) presenter.getOperation()).isSubContentShowing()) {
                PlayerControlPresenter.showBrightnessBar(presenter);
                presenter.brightnessController.originalBrightness = presenter.binding.brightnessBar.getProgress();
            }
        }
    }
}
