/*
 * Drives an indeterminate linear progress indicator by animating the animationFraction property
 * from 0 to 1. The animator is built lazily on the first startAnimation call and reused
 * afterwards. initializeState and startAnimation both reset the running flag, the indicator index
 * and every segment colour. startAnimation then starts the shared animator.
 */
package app.core;

import android.animation.ObjectAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

public final class LinearIndeterminateAnimator extends IndeterminateAnimator {
    public static final AnimationProperty ANIMATION_FRACTION;
    public ObjectAnimator animator;
    public float fraction;
    public int indicatorIndex;
    public final FastOutSlowInInterpolator segments;
    public final LinearProgressIndicatorSpec spec;
    public boolean running = false;

    static {
        ANIMATION_FRACTION = new AnimationProperty(Float.class, "animationFraction", 16);
    }

    public LinearIndeterminateAnimator(LinearProgressIndicatorSpec spec) {
        super(3);
        this.indicatorIndex = 1;
        this.spec = spec;
        this.segments = new FastOutSlowInInterpolator();
    }

    @Override
    public final void cancelAnimation() {
        ObjectAnimator current = this.animator;
        // Cancelling before the first startAnimation call does nothing, because the animator only
        // exists once startAnimation has run.
        if (current != null) {
            current.cancel();
        }

    }

    // Resets every segment to the first indicator colour at the drawable's alpha
    @Override
    public final void initializeState() {
        this.running = true;
        this.indicatorIndex = 1;
        Arrays.fill(this.segmentColors, MaterialColors.compositeARGBWithAlpha(this.spec.indicatorColors[0], this.drawable.alpha));
    }

    @Override
    public final void setCallback(AnimationCallbackHolder callback) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void startAnimation() {
        ObjectAnimator current = this.animator;
        if (current == null) {
            // The animator and its listener are created only when the field is null, so repeated
            // starts reuse them and never stack listeners.
            this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0F, 1.0F});
            this.animator.setDuration(333L);
            // A null interpolator makes the animator interpolate linearly, so the fraction
            // advances evenly through each 333 ms cycle.
            this.animator.setInterpolator(null);
            // A repeat count of -1 is ValueAnimator.INFINITE, so the 0-to-1 cycle repeats until it
            // is cancelled.
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new PopupDismissListener(11, this));
        }

        // The state is reset before start() so that the first frame draws every segment in the
        // first indicator colour.
        this.running = true;
        this.indicatorIndex = 1;
        Arrays.fill(this.segmentColors, MaterialColors.compositeARGBWithAlpha(this.spec.indicatorColors[0], this.drawable.alpha));
        this.animator.start();
    }

    @Override
    public final void onRestart() {
    }

}
