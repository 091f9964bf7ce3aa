/*
 * Drives a circular indeterminate indicator with two ObjectAnimators: the main one loops a
 * fraction from 0 to 1 over 5400 ms, and each step recomputes head and tail angles and the colour
 * from the elapsed time, then invalidates the drawable. The second raises completeEndFraction when
 * onRestart runs, which only shows through the main animator's next step. Both are built lazily by
 * startAnimation or onRestart.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.util.Property;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

/**
 * Moves the one segment of a circular indeterminate progress drawable: over four cycles its head
 * and tail grow and shrink while the whole turns, and its colour fades to the next one each
 * cycle. Finishing closes the gap between tail and head before the animation stops.
 */
public final class CircularIndeterminateAnimator extends IndeterminateAnimator {
    /**
     * Cycles start 1350 ms apart in the 5400 ms loop; in each the head sweeps 250 extra degrees
     * over 667 ms, the tail follows over the next 667 ms, and the colour fades over 333 ms from
     * 1000 ms in, ending at 1333 just before the next cycle.
     */
    public static final int TOTAL_CYCLES = 4;
    public static final int TOTAL_DURATION_IN_MS = 5400;
    public static final int DURATION_TO_EXPAND_IN_MS = 667;
    public static final int DURATION_TO_COLLAPSE_IN_MS = 667;
    public static final int DURATION_TO_FADE_IN_MS = 333;
    public static final int DURATION_TO_COMPLETE_END_IN_MS = 333;
    public static final int[] DELAY_TO_EXPAND_IN_MS = {0, 1350, 2700, 4050};
    public static final int[] DELAY_TO_COLLAPSE_IN_MS = {667, 2017, 3367, 4717};
    public static final int[] DELAY_TO_FADE_IN_MS = {1000, 2350, 3700, 5050};
    public static final int TAIL_DEGREES_OFFSET = -20;
    public static final int EXTRA_DEGREES_PER_CYCLE = 250;
    /**
     * Over one loop the head turns 1520 + 4 × 250 = 2520 degrees, exactly seven turns, and the
     * tail ends at 2500, which is -20 modulo 360, so each repeat starts where the loop ended.
     */
    public static final int CONSTANT_ROTATION_DEGREES = 1520;

    /**
     * Lets ObjectAnimator set the fraction without lookup by name; setting goes through
     * setAnimationFraction, which recomputes and redraws.
     */
    public static final Property<CircularIndeterminateAnimator, Float> ANIMATION_FRACTION =
            new Property<CircularIndeterminateAnimator, Float>(Float.class, "animationFraction") {
                @Override
                public Float get(CircularIndeterminateAnimator animator) {
                    return animator.animationFraction;
                }

                @Override
                public void set(CircularIndeterminateAnimator animator, Float value) {
                    animator.setAnimationFraction(value);
                }
            };

    public static final Property<CircularIndeterminateAnimator, Float> COMPLETE_END_FRACTION =
            new Property<CircularIndeterminateAnimator, Float>(Float.class, "completeEndFraction") {
                @Override
                public Float get(CircularIndeterminateAnimator animator) {
                    return animator.completeEndFraction;
                }

                @Override
                public void set(CircularIndeterminateAnimator animator, Float value) {
                    // Only stores the value: the gap closes on screen when setAnimationFraction
                    // next runs, which happens while the main animator runs.
                    animator.completeEndFraction = value;
                }
            };

    public final BaseProgressIndicatorSpec spec;
    public final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
    public ObjectAnimator animator;
    public ObjectAnimator completeEndAnimator;
    public int colorIndex;
    public float animationFraction;
    public float completeEndFraction;
    public AnimationCallbackHolder animationCallback;

    public CircularIndeterminateAnimator(BaseProgressIndicatorSpec spec) {
        super(1);
        this.spec = spec;
    }

    private void initializeAnimators() {
        // Each animator is built once, so repeated starts do not add a second listener.
        if (this.animator == null) {
            this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.animator.setDuration(TOTAL_DURATION_IN_MS);
            // A null interpolator makes the animator linear, so the fraction tracks elapsed time
            // evenly and the cycle timings hold.
            this.animator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE: the loop repeats until cancelled.
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new ValueAnimatorListener(this, 0));
        }
        if (this.completeEndAnimator == null) {
            this.completeEndAnimator = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, 0.0f, 1.0f);
            this.completeEndAnimator.setDuration(DURATION_TO_COMPLETE_END_IN_MS);
            this.completeEndAnimator.setInterpolator(this.interpolator);
            this.completeEndAnimator.addListener(new ValueAnimatorListener(this, 1));
        }
    }

    @Override
    public final void cancelAnimation() {
        if (this.animator != null) {
            // Only the main animator is cancelled here; completeEndAnimator runs to its own end.
            this.animator.cancel();
        }
    }

    /** Stops the turning at once; the end animation calls it before it tells the callback. */
    public final void resetState() {
        cancelAnimation();
    }

    @Override
    public final void initializeState() {
        this.colorIndex = 0;
        this.segmentColors[0] = MaterialColors.compositeARGBWithAlpha(this.spec.indicatorColors[0], this.drawable.alpha);
        // Reset so a new start does not draw a gap already closed by the last finish.
        this.completeEndFraction = 0.0f;
    }

    @Override
    public final void setCallback(AnimationCallbackHolder callback) {
        this.animationCallback = callback;
    }

    @Override
    public final void onStop() {
        this.animationCallback = null;
    }

    @Override
    public final void startAnimation() {
        initializeAnimators();
        initializeState();
        this.animator.start();
    }

    /** Lets the current turn close its gap and stop; a hidden drawable stops at once. */
    @Override
    public final void onRestart() {
        initializeAnimators();
        // A finish already under way is not started again.
        if (this.completeEndAnimator.isRunning()) {
            return;
        }
        if (this.drawable.isVisible()) {
            this.completeEndAnimator.start();
        } else {
            // When hidden there is nothing to show closing, so the loop stops at once.
            cancelAnimation();
        }
    }

    public final void setAnimationFraction(float fraction) {
        this.animationFraction = fraction;
        // Milliseconds into the loop, truncated: fraction 0.5 gives 2700.
        int playtime = (int) (fraction * TOTAL_DURATION_IN_MS);
        updateSegmentPositions(playtime);
        updateSegmentColors(playtime);
        this.drawable.invalidateSelf();
    }

    private void updateSegmentPositions(int playtime) {
        float[] positions = this.segmentPositions;
        // The tail starts 20 degrees behind the head; both turn at the constant rate.
        positions[0] = CONSTANT_ROTATION_DEGREES * this.animationFraction + TAIL_DEGREES_OFFSET;
        positions[1] = CONSTANT_ROTATION_DEGREES * this.animationFraction;
        for (int cycle = 0; cycle < TOTAL_CYCLES; cycle++) {
            // The interpolator returns 0 before the window and 1 past it, so finished cycles add
            // their full 250 degrees and later ones nothing; at 2700 ms the head is 760 + 2 × 250
            // = 1260 degrees and the tail 740 + 500 = 1240.
            float fraction = fractionInRange(playtime, DELAY_TO_EXPAND_IN_MS[cycle], DURATION_TO_EXPAND_IN_MS);
            positions[1] += this.interpolator.getInterpolation(fraction) * EXTRA_DEGREES_PER_CYCLE;
            fraction = fractionInRange(playtime, DELAY_TO_COLLAPSE_IN_MS[cycle], DURATION_TO_COLLAPSE_IN_MS);
            positions[0] += this.interpolator.getInterpolation(fraction) * EXTRA_DEGREES_PER_CYCLE;
        }
        // Finishing moves the tail up to the head.
        positions[0] += (positions[1] - positions[0]) * this.completeEndFraction;
        // Degrees become turns: 1260 gives 3.5.
        positions[0] /= 360.0f;
        positions[1] /= 360.0f;
    }

    private void updateSegmentColors(int playtime) {
        int[] colors = this.spec.indicatorColors;
        for (int cycle = 0; cycle < TOTAL_CYCLES; cycle++) {
            float timeFraction = fractionInRange(playtime, DELAY_TO_FADE_IN_MS[cycle], DURATION_TO_FADE_IN_MS);
            // Only inside a fade window; the windows do not overlap, and outside them the colour
            // keeps its last value.
            if (timeFraction >= 0.0f && timeFraction <= 1.0f) {
                // With three colours and colorIndex 0, cycle 2 fades from colour 2 to colour 0 and
                // cycle 3 from 0 to 1.
                int startIndex = (cycle + this.colorIndex) % colors.length;
                int endIndex = (startIndex + 1) % colors.length;
                // Both ends are composited with the drawable's alpha before blending.
                int startColor = MaterialColors.compositeARGBWithAlpha(colors[startIndex], this.drawable.alpha);
                int endColor = MaterialColors.compositeARGBWithAlpha(colors[endIndex], this.drawable.alpha);
                float colorFraction = this.interpolator.getInterpolation(timeFraction);
                this.segmentColors[0] = ArgbEvaluatorCompat.getInstance().evaluate(colorFraction, startColor, endColor);
                return;
            }
        }
    }

    private static float fractionInRange(int playtime, int start, int duration) {
        // Playtime 1166 in the window starting at 1000 with 333 ms gives about 0.5; before the
        // window the result is below 0, after it above 1.
        return (float) (playtime - start) / duration;
    }
}
