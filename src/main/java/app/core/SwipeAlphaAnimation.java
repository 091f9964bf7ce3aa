/*
 * Animates the alpha of a SwipeRefreshLayout's progress drawable linearly from startAlpha to
 * endAlpha.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation {
    public final int endAlpha;
    public final SwipeRefreshLayout layout;
    public final int startAlpha;

    public SwipeAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int i, int i2) {
        this.layout = swipeRefreshLayout;
        this.startAlpha = i;
        this.endAlpha = i2;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        // f runs from 0 to 1; with start 76 and end 255 at f = 0.5 the value is 179 * 0.5 + 76 =
        // 165.5, cast down to 165.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayoutAccess.getProgress(this.layout).setAlpha((int) ((((this.endAlpha - this.startAlpha) * f) + this.startAlpha) / 1.0f));
    }
}
