/*
 * Each update copies the window's layout attributes, sets screenBrightness to the animator's
 * current value and writes them back; the change takes effect only with setAttributes.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import com.tordevio.larkplayer.module.other.power.PowerSavingModeActivity;

/**
 * Applies each animated brightness value to the power-saving screen's window.
 */
public final class BrightnessUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PowerSavingModeActivity activity;

    public BrightnessUpdateListener(int kind, PowerSavingModeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        // The animator must produce Float values, or the cast fails; screenBrightness takes 0 to
        // 1.
        attributes.screenBrightness = (Float) animation.getAnimatedValue();
        this.activity.getWindow().setAttributes(attributes);
    }
}
