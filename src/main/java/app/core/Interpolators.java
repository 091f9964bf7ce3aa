/*
 * Holds three shared AndroidX curve interpolators as constants, so callers reuse one instance of
 * each. The private constructor keeps the class from being instantiated.
 */
package app.core;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Shared interpolators that stand in for the framework's accelerate, decelerate and
 * accelerate-decelerate ones.
 */
public final class Interpolators {
    public static final TimeInterpolator ACCELERATE = new FastOutLinearInInterpolator();
    public static final TimeInterpolator DECELERATE = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator ACCELERATE_DECELERATE = new FastOutSlowInInterpolator();

    private Interpolators() {
    }
}
