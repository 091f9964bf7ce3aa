package app.core;

/**
 * Linear interpolation helpers for animations.
 */
public final class Interpolation {
    /**
     * The value at fraction of the way from start to end.
     */
    public static float lerp(float start, float fraction, float end) {
        return start + fraction * (end - start);
    }

    /** The whole value at fraction of the way from start to end, rounded. */
    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }

    /**
     * Maps value from inputMin..inputMax onto outputMin..outputMax, clamped to the output range.
     */
    public static float mapRange(float outputMin, float outputMax, float inputMin, float inputMax, float value) {
        if (value <= inputMin) {
            return outputMin;
        }
        if (value >= inputMax) {
            return outputMax;
        }
        return lerp(outputMin, (value - inputMin) / (inputMax - inputMin), outputMax);
    }
}
