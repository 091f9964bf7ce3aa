/*
 * Corner measurer that ignores the rectangle and returns the size it was built with, with equality
 * and hashing on that size alone.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A corner size that stays the same whatever the bounds are.
 */
public final class FixedCornerSize implements RectMeasurer {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float measure(RectF rect) {
        return this.size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another FixedCornerSize whose size compares == to this one; null or any
        // other type gives false.
        return other instanceof FixedCornerSize && this.size == ((FixedCornerSize) other).size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
