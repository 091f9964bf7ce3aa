/*
 * Quintic ease-out curve f(n) = (n - 1)^5 + 1: f(0) = 0, f(0.5) = 0.96875, f(1) = 1.
 */
package app.core;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(final float n) {
        return (n - 1.0f) * (n - 1.0f) * (n - 1.0f) * (n - 1.0f) * (n - 1.0f) + 1.0f;
    }
}
