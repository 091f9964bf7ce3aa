/*
 * Wraps another corner-size measurer, adds a constant to its result and clamps at zero. Nested
 * wrappers are flattened on construction, so equality and hashing compare the innermost measurer
 * and the summed adjustment.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

/** A corner size moved by a fixed adjustment, never below 0. */
public final class InterpolatorWrapper implements RectMeasurer {
    public final RectMeasurer other;
    public final float adjustment;

    public InterpolatorWrapper(float adjustment, RectMeasurer other) {
        // Nested adjustments fold into one.
        while (other instanceof InterpolatorWrapper) {
            // new InterpolatorWrapper(2, new InterpolatorWrapper(3, m)) ends with other = m and
            // adjustment 5.
            InterpolatorWrapper wrapper = (InterpolatorWrapper) other;
            other = wrapper.other;
            adjustment += wrapper.adjustment;
        }
        this.other = other;
        this.adjustment = adjustment;
    }

    @Override
    public final float measure(RectF rect) {
        // The clamp applies after the sum: a measured 4 with adjustment -6 gives 0, not -2.
        return Math.max(0.0f, this.other.measure(rect) + this.adjustment);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterpolatorWrapper)) {
            return false;
        }
        InterpolatorWrapper that = (InterpolatorWrapper) obj;
        return this.other.equals(that.other) && this.adjustment == that.adjustment;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.other, Float.valueOf(this.adjustment)});
    }
}
