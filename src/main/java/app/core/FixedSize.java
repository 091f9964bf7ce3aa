package app.core;

import android.graphics.RectF;

/** A corner size that is the same for every rectangle. */
public final class FixedSize implements RectMeasurer {
    public final float size;

    public FixedSize(float size) {
        this.size = size;
    }

    @Override
    public float measure(RectF rect) {
        return size;
    }
}
