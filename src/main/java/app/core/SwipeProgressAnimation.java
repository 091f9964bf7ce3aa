/*
 * Drives a SwipeRefreshLayout's progress indicator from an animation clock, with the mode choosing
 * the curve. Mode 0 raises progress from 0 to 1, mode 1 lowers it from 1 to 0, and any other mode
 * shrinks it from the layout's starting scale to 0 while moving the indicator back to its start.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayoutAccess;

public final class SwipeProgressAnimation extends Animation {
    public final int mode;
    public final SwipeRefreshLayout layout;

    public SwipeProgressAnimation(SwipeRefreshLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.mode) {
            case 0:
                SwipeRefreshLayoutAccess.setAnimationProgress(this.layout, f);
                return;
            case 1:
                // At f 0.25 the progress is 0.75.
                SwipeRefreshLayoutAccess.setAnimationProgress(this.layout, 1.0f - f);
                return;
            default:
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                float scale = SwipeRefreshLayoutAccess.getStartingScale(swipeRefreshLayout);
                // Scales down from the starting scale to 0: scale * (1 - f), e.g. 0.8 at f 0.5
                // gives 0.4.
                SwipeRefreshLayoutAccess.setAnimationProgress(swipeRefreshLayout, (scale * (-f)) + scale);
                // The move back to the start uses the same f, so position and scale finish
                // together.
                SwipeRefreshLayoutAccess.moveToStart(this.layout, f);
                return;
        }
    }
}
