/*
 * Window-insets listener for the power-saving screen. It runs whenever the system delivers new
 * insets and returns the same insets unchanged, so they keep propagating to other views.
 */
package app.core;

import androidx.core.view.OnApplyWindowInsetsListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;

import com.tordevio.larkplayer.module.other.power.PowerSavingModeActivity;

/**
 * Pushes the slide-exit view up by the bottom system-window inset plus a fixed extra margin.
 */
public final class PowerSavingInsetsListener implements OnApplyWindowInsetsListener {
    public final PowerSavingModeActivity activity;
    public final int extraBottomMargin;

    public PowerSavingInsetsListener(PowerSavingModeActivity powerSavingModeActivity, int i) {
        this.activity = powerSavingModeActivity;
        this.extraBottomMargin = i;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Keeps the slide-exit view above the bottom inset
        int i = windowInsetsCompat.getSystemWindowInsetBottom();
        // A zero bottom inset leaves the current margin as it is instead of resetting it to the
        // extra margin alone.
        if (i != 0) {
            PowerSavingModeActivity powerSavingModeActivity = this.activity;
            // The cast requires the view's params to be ConstraintLayout.LayoutParams; setting
            // them back triggers a relayout with the new margin.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) powerSavingModeActivity.mSlideExitView.getLayoutParams();
            // For example, a bottom inset of 48 px with an extra margin of 16 gives a bottom
            // margin of 64.
            layoutParams.bottomMargin = i + this.extraBottomMargin;
            powerSavingModeActivity.mSlideExitView.setLayoutParams(layoutParams);
        }
        return windowInsetsCompat;
    }
}
