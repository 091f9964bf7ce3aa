package app.core;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A corner size that is a fraction of the shorter side of the bounds; 0.5 makes a full round end.
 */
public final class RelativeCornerSize implements RectMeasurer {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float measure(RectF rect) {
        return this.percent * Math.min(rect.width(), rect.height());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RelativeCornerSize && this.percent == ((RelativeCornerSize) other).percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
