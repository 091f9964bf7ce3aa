/*
 * An easing curve 1 + (t - 1)^5 that starts fast and slows to a stop; every type value gives the
 * same curve.
 */
package app.core;

import android.view.animation.Interpolator;

public final class QuinticOutInterpolator implements Interpolator {
    public final int type;

    public QuinticOutInterpolator(int i) {
        this.type = i;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (type) {
            case 0: {
                // For example, input 0.5 gives 1 + (-0.5)^5 = 0.96875; input 0 gives 0 and input 1
                // gives 1.
                float f3 = input - 1.0f;
                return 1.0f + (f3 * f3 * f3 * f3 * f3);
            }
            case 1: {
                float f4 = input - 1.0f;
                return 1.0f + (f4 * f4 * f4 * f4 * f4);
            }
            default:
                float f5 = input - 1.0f;
                return 1.0f + (f5 * f5 * f5 * f5 * f5);
        }
    }


}
