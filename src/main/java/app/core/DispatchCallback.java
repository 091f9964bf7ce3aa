package app.core;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread messages of the volume control (kind 1, target a VolumeController): 1 steps the
 * volume in the given direction (1 up, 0 down; Integer.MIN_VALUE only shows the current level),
 * 2 hides the bar, 3 applies a chosen percent or, without one, ends the key press.
 */
public final class DispatchCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        VolumeController controller = (VolumeController) this.target;
        switch (msg.what) {
            case 1: {
                int direction = msg.obj instanceof Integer ? (Integer) msg.obj : Integer.MIN_VALUE;
                float percent = controller.getCurrentPercent(-1.0f);
                if (direction == Integer.MIN_VALUE) {
                    controller.updateProgress(percent, false);
                } else {
                    float newVolume = controller.snapVolume(percent, direction == 1);
                    controller.updateProgress(newVolume, false);
                    controller.setVolumePercent(newVolume);
                }
                return true;
            }
            case 2:
                controller.hideVolumeBar();
                return true;
            case 3:
                if (msg.obj instanceof Float) {
                    controller.setVolumePercent((Float) msg.obj);
                } else {
                    VolumeController.logKeyDownCost(controller);
                }
                return true;
            default:
                return false;
        }
    }
}
