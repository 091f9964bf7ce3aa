/*
 * Groups four immutable per-corner RectMeasurer values, with a shared zero-size FixedSize
 * constant.
 */
package app.core;

public final class CornerRadii {

    public static final FixedSize ZERO = new FixedSize(0.0f);
    public final RectMeasurer topLeft;
    public final RectMeasurer topRight;
    public final RectMeasurer bottomRight;
    public final RectMeasurer bottomLeft;

    /**
     * The argument order is topLeft, bottomLeft, topRight, bottomRight, which differs from the
     * field order, so callers must pass corners in this sequence.
     */
    public CornerRadii(RectMeasurer topLeft, RectMeasurer bottomLeft, RectMeasurer topRight, RectMeasurer bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
