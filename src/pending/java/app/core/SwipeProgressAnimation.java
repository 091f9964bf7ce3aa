package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeProgressAnimation extends Animation {
    public final int mode;
    public final SwipeRefreshLayout layout;

    public SwipeProgressAnimation(SwipeRefreshLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        // Mode 0 runs progress 0 to 1, mode 1 runs it 1 to 0.
        switch (this.mode) {
            case 0:
                this.layout.setAnimationProgress(f);
                return;
            case 1:
                this.layout.setAnimationProgress(1.0f - f);
                return;
            default:
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                float scale = swipeRefreshLayout.c0;
                // Scales down from the layout's c0 to 0: c0 * (1 - f), e.g. c0 0.8 at f 0.5 gives
                // 0.4.
                swipeRefreshLayout.setAnimationProgress((scale * (-f)) + scale);
                this.layout.f(f);
                return;
        }
    }
}
