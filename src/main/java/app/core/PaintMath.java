package app.core;

import android.graphics.PointF;

/** Shared scratch point of the paint and path math. */
public final class PaintMath {
    public static final PointF POINT = new PointF();

    private PaintMath() {
    }
}
