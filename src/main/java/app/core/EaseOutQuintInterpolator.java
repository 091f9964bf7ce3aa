/*
 * Eases out with 1 - (1 - f)^5. For example, f = 0.5 gives 0.96875.
 */
package app.core;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public final float getInterpolation(float f) {
        float f2 = 1 - f;
        return 1 - ((((f2 * f2) * f2) * f2) * f2);
    }
}
