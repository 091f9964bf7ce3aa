package app.core;

/**
 * Sets how far a touch anchor moves per unit of transition progress: each direction entry, in
 * widths of the motion layout, times that width.
 */
public final class MotionAnchors {
    private MotionAnchors() {
    }

    public static void apply(int[] directions, int width, float[] anchorDpDt) {
        anchorDpDt[0] = directions[0] * width;
        anchorDpDt[1] = directions[1] * width;
    }
}
