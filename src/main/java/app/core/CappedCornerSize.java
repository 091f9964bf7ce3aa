/*
 * Computes a corner radius for a rectangle, capped at half of its shorter side, with value
 * equality on the configured radius.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class CappedCornerSize implements RectMeasurer {
    public final float cornerSize;

    public CappedCornerSize(float radius) {
        this.cornerSize = radius;
    }

    @Override
    public final float measure(RectF bounds) {
        // For a radius of 16 and bounds of 20 by 50, this gives min(16, min(10, 25)) = 10.
        return Math.min(this.cornerSize, Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CappedCornerSize)) {
            return false;
        }
        CappedCornerSize other = (CappedCornerSize) obj;
        return this.cornerSize == other.cornerSize;
    }

    @Override
    public final int hashCode() {
        // The hash uses only cornerSize, the same field equals compares.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.cornerSize)});
    }
}
