/*
 * Holds the timing values of one animated property, and apply copies them onto an animator.
 * Equality and hashing use the interpolator's class, not its instance. So two timings with
 * separate interpolators of the same class are equal, and they hash alike.
 */
package app.core;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * The timing of one animated property: delay, duration, interpolator and repeat settings.
 */
public final class AnimationTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    public final void apply(Animator animator) {
        animator.setStartDelay(this.delay);
        animator.setDuration(this.duration);
        animator.setInterpolator(this.interpolator);
        // Only ValueAnimator has repeat settings, so a plain Animator such as an AnimatorSet gets
        // just delay, duration and interpolator.
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).setRepeatCount(this.repeatCount);
            ((ValueAnimator) animator).setRepeatMode(this.repeatMode);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimationTiming)) {
            return false;
        }
        AnimationTiming that = (AnimationTiming) other;
        if (this.delay != that.delay || this.duration != that.duration
                || this.repeatCount != that.repeatCount || this.repeatMode != that.repeatMode) {
            return false;
        }
        // Interpolator instances are compared by class, and a null interpolator equals only
        // another null one.
        Class interpolatorClass = this.interpolator != null ? this.interpolator.getClass() : null;
        Class otherClass = that.interpolator != null ? that.interpolator.getClass() : null;
        return interpolatorClass == otherClass;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int with its high bits xor-ed in, the same way Long.hashCode
        // does it.
        int result = (int) (this.delay ^ (this.delay >>> 32));
        result = 31 * result + (int) (this.duration ^ (this.duration >>> 32));
        // The interpolator's class is hashed here to match equals, so equal timings always get
        // equal hashes.
        result = 31 * result + (this.interpolator != null ? this.interpolator.getClass().hashCode() : 0);
        result = 31 * result + this.repeatCount;
        return 31 * result + this.repeatMode;
    }

    @Override
    public final String toString() {
        return "\n" + getClass().getName() + '{' + Integer.toHexString(System.identityHashCode(this))
                + " delay: " + this.delay + " duration: " + this.duration + " interpolator: "
                + (this.interpolator != null ? this.interpolator.getClass() : null)
                + " repeatCount: " + this.repeatCount + " repeatMode: " + this.repeatMode + "}\n";
    }
}
